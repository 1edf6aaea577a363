package app.feature.calendar.support;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Lunar dates, from cn.6tail:lunar.
 */
public class LunarUtil {
    /**
     * The lunar year, month and day as numbers (a leap month is negative), then the year in
     * stems and branches, the month and the day in Chinese: {"2026", "10", "28", "丙午", "十月", "廿八"}.
     */
    public String[] getLunarInfo(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new String[]{
                String.valueOf(lunar.getYear()),
                String.valueOf(lunar.getMonth()),
                String.valueOf(lunar.getDay()),
                lunar.getYearInGanZhi(),
                lunar.getMonthInChinese() + "月",
                lunar.getDayInChinese()
        };
    }

    /**
     * "y-m-d" to the lunar date, like "农历十月廿八".
     */
    public static String getLunarDate(String date) {
        String[] parts = date.split("-");
        Lunar lunar = Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])).getLunar();
        return "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}
