/*
 * Exercises the perpetual-calendar screen on MainActivity, with the Almanac rule supplying almanac
 * data from this machine. Each test starts MainActivity and waits until tv_yi is filled, which
 * marks the first fetch as done. toNextJanuary and choose drive month paging and day picks; choose
 * waits for the lunar line to change because details arrive off the main thread. Other tests cover
 * a failed fetch after the server stops, paging across the year's end, and LunarUtil and WeekUtil
 * on fixed dates.
 */
package com.raldator.perpetual_calendar;

import static com.vr9.cv62.tvl.Screens.tap;
import static com.vr9.cv62.tvl.Screens.text;
import static com.vr9.cv62.tvl.Screens.waitFor;
import static com.vr9.cv62.tvl.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.feature.calendar.support.LunarUtil;
import app.feature.calendar.support.WeekUtil;

import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.Screens;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PerpetualCalendarTest {
    @Rule
    public final Screens.Almanac almanac = new Screens.Almanac();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting here lets every test start from texts filled by the first fetch.
        waitFor(() -> !text(main, R.id.tv_yi).isEmpty());
    }

    /** Moves on to next January, as the next-month button does, and gives its title. */
    private String toNextJanuary() {
        // Taps once for each month left from 0-based month m, which is 12 − m taps. In October (9)
        // that is three taps: to November, December, then January.
        for (int i = Calendar.getInstance().get(Calendar.MONTH); i < 12; i++) {
            tap(main.findViewById(R.id.iv_next_month));
        }
        return text(main, R.id.tv_title);
    }

    private void choose(String day) throws InterruptedException {
        // The old lunar line tells the wait when the new day's data has arrived. Choosing the day
        // already shown would never change it and would time out.
        String before = text(main, R.id.tv_lunar_time);
        tap(withText(main.findViewById(R.id.calendarView), day));
        waitFor(() -> !text(main, R.id.tv_lunar_time).equals(before));
    }

    @Test
    public void chosenDaysShowTheirDetailsFromTheSite() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertEquals(year + "年1月", toNextJanuary());
        choose("1");
        // The expected line is WeekUtil's weekday, a space, then LunarUtil's lunar date for
        // year-1-1.
        assertEquals(WeekUtil.getDayOfWeek(year, 1, 1) + " " + LunarUtil.getLunarDate(year + "-1-1"), text(main, R.id.tv_lunar_time));
        // 1 January shows a non-empty festival line; 2 January must hide it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_festival).getVisibility());
        assertFalse(text(main, R.id.tv_festival).isEmpty());
        String yi = text(main, R.id.tv_yi);
        // Entries in the yi text are joined with " / ".
        assertTrue(yi.contains(" / "));
        assertTrue(text(main, R.id.tv_jishen).startsWith("吉神："));
        assertTrue(text(main, R.id.tv_xiongsha).startsWith("凶煞："));
        assertTrue(text(main, R.id.tv_chongcha).startsWith("冲煞："));
        assertTrue(text(main, R.id.tv_caishen).startsWith("财神："));
        assertTrue(text(main, R.id.tv_wuxing).startsWith("五行："));
        assertTrue(text(main, R.id.tv_taishen).startsWith("胎神："));

        choose("2");
        // Index 5 of getLunarInfo is the lunar day name, as 初一 for 2024-2-10 in the last test
        // shows.
        assertEquals(new LunarUtil().getLunarInfo(year, 1, 2)[5], text(main, R.id.tv_lunar_day));
        assertEquals(View.GONE, main.findViewById(R.id.tv_festival).getVisibility());
        // A different day must bring a different yi text from the server.
        assertNotEquals(yi, text(main, R.id.tv_yi));
    }

    @Test
    public void failedFetchShowsAToastAndKeepsTheTexts() throws Exception {
        String yi = text(main, R.id.tv_yi);
        // With the server stopped, the next fetch fails: a toast must appear and the earlier yi
        // text must stay.
        almanac.server.stop();
        tap(withText(main.findViewById(R.id.calendarView), "1"));
        waitFor(() -> "获取数据出错！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(yi, text(main, R.id.tv_yi));
    }

    @Test
    public void monthButtonsMoveTheTitleAcrossTheYearsEnd() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Paging past December gives next year's January, and one step back gives this year's
        // December.
        assertEquals((year + 1) + "年1月", toNextJanuary());
        tap(main.findViewById(R.id.iv_last_month));
        assertEquals(year + "年12月", text(main, R.id.tv_title));
    }

    @Test
    public void lunarAndWeekUtilsOnKnownDates() {
        // Fixed dates check the utilities apart from the UI; for example, 2024-2-10 is a Saturday
        // and lunar 正月初一.
        assertEquals("星期三", WeekUtil.getDayOfWeek(2026, 12, 16));
        assertEquals("星期六", WeekUtil.getDayOfWeek(2024, 2, 10));
        assertEquals("农历正月初一", LunarUtil.getLunarDate("2024-2-10"));
        assertEquals("初一", new LunarUtil().getLunarInfo(2024, 2, 10)[5]);
        assertEquals("农历冬月初一", LunarUtil.getLunarDate("2025-12-20"));
    }
}
