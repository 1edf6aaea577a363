/*
 * Static helper that turns a Gregorian year, month and day into a Chinese weekday name through
 * Solar.
 */
package app.feature.calendar.support;

import com.nlf.calendar.Solar;

public final class WeekUtil {
    private WeekUtil() {
    }

    /**
     * The weekday, like "星期三".
     */
    public static String getDayOfWeek(int year, int month, int day) {
        return "星期" + Solar.fromYmd(year, month, day).getWeekInChinese();
    }
}
