/* Stand-in for a status-bar library (served only as an AAR): a transparent status bar over the content. */
package g.f.a;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class h_2 {
    private h_2() {
    }

    public static void b(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
