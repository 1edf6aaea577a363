/* Stand-in for a notch library (served only as an AAR): display-cutout use and info. */
package g.k.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b b() {
        return INSTANCE;
    }

    /**
     * Lets the window draw into the cutout area.
     */
    public void a(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Reports the cutout once the window's insets are known.
     */
    public void a(Activity activity, NotchCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchInfo info = new NotchInfo();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                info.a = true;
                info.b.addAll(cutout.getBoundingRects());
            }
            callback.a(info);
        });
    }

    public static class NotchInfo {
        /** Whether the window has a cutout. */
        public boolean a;
        /** The cutout's rectangles. */
        public List<Rect> b = new ArrayList<>();
    }

    public interface NotchCallback {
        void a(NotchInfo value);
    }
}
