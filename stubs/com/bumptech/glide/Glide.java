/* Stand-in for Glide's entry point (served only as an AAR): Glide.with(activity).load(resourceId).into(imageView) shows that resource. */
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}
