/*
 * Month-change listener for the calendar view that rewrites the title text each time the shown
 * month changes, so the header follows paging.
 */
package app.feature.calendar.support;

import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.raldator.perpetual_calendar.ui.PerpetualCalendarAdapter;

/**
 * Keeps the title on the shown month.
 */
public class CalendarMonthListener implements CalendarView.OnMonthChangeListener {
    public final PerpetualCalendarAdapter adapter;
    public final TextView titleView;

    public CalendarMonthListener(PerpetualCalendarAdapter adapter, TextView titleView) {
        this.adapter = adapter;
        this.titleView = titleView;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The numbers are joined without zero padding, so month 3 shows as 3, not 03.
        titleView.setText(year + "年" + month + "月");
    }
}
