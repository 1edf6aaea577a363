/* Stand-in for the calendar view library's day (served only as an AAR); festivals come from cn.6tail:lunar. */
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

public class Calendar {
    private int year;
    private int month;
    private int day;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The traditional (lunar) festival, or "".
     */
    public String getTraditionFestival() {
        return year == 0 ? "" : first(lunar().getFestivals());
    }

    /**
     * The other (solar) festival, or "".
     */
    public String getGregorianFestival() {
        return year == 0 ? "" : first(Solar.fromYmd(year, month, day).getFestivals());
    }

    /**
     * The solar term, or "".
     */
    public String getSolarTerm() {
        return year == 0 ? "" : lunar().getJieQi();
    }

    private Lunar lunar() {
        return Solar.fromYmd(year, month, day).getLunar();
    }

    private static String first(List<String> names) {
        return names.isEmpty() ? "" : names.get(0);
    }
}
