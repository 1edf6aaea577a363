/*
 * Static helper that sizes a spacer view to the system status bar height.
 */
package app.modules.fitness;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * Gives the status-bar spacer the status bar's height.
     */
    public static void adapt(Activity activity, View view) {
        // Looks up the framework's status_bar_height dimension by name; 0 means no such resource.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A missing resource gives height 0 and collapses the spacer; the view must already have
        // layout params.
        layoutParams.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(layoutParams);
    }
}
