/* Stand-in for utilcode's TimeUtils (served only as an AAR). */
package com.blankj.utilcode.util;

import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // Compares calendar days, not utilcode's 24 hours after midnight.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
