/* Stand-in for an image loader (served only as an AAR): b.a(activity).a(resourceId).a(imageView) shows that resource. */
package g.c.a;

import android.app.Activity;
import android.widget.ImageView;

public final class b {
    private Integer resourceId;

    private b() {
    }

    public static b a(Activity activity) {
        return new b();
    }

    public b a(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void a(ImageView imageView) {
        imageView.setImageResource(resourceId);
    }
}
