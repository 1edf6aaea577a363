/*
 * Static click helpers: one sets the press-dimming touch listener, which replaces any earlier
 * touch listener, and the other asks BaseActivity about fast clicks.
 */
package app.modules.clockin.util;

import android.view.View;

import app.modules.fitness.ButtonTouchListener;

import com.vr9.cv62.tvl.base.BaseActivity;

public final class ClickUtil {
    private ClickUtil() {
    }

    public static void addClickEffect(View view) {
        view.setOnTouchListener(new ButtonTouchListener());
    }

    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }
}
