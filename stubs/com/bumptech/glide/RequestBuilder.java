/* Stand-in for Glide's RequestBuilder: puts the loaded resource into an ImageView. */
package com.bumptech.glide;

import android.widget.ImageView;

public class RequestBuilder {
    private final Integer resourceId;

    RequestBuilder(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public void into(ImageView imageView) {
        imageView.setImageResource(resourceId);
    }
}
