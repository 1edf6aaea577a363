/* Stand-in for utilcode's ActivityUtils (served only as an AAR). */
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * The activity created or resumed last that is not destroyed, or null.
     */
    public static Activity getTopActivity() {
        return Utils.ACTIVITIES.peekLast();
    }
}
