/*
 * Static shortcuts that forward to ScreenUtil's status-bar spacer sizing and ClickUtil's press
 * feedback, so features call one shared class.
 */
package app.feature.common;

import android.app.Activity;
import android.view.View;

import app.modules.clockin.util.ClickUtil;
import app.modules.fitness.ScreenUtil;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static void initScreen(Activity activity, View view) {
        ScreenUtil.adapt(activity, view);
    }

    public static void initButton(View view) {
        ClickUtil.addClickEffect(view);
    }
}
