/*
 * Receives week changes from the calendar view and drops them.
 */
package app.feature.calendar.support;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.raldator.perpetual_calendar.ui.PerpetualCalendarAdapter;

import java.util.List;

/**
 * The calendar shows whole months, so a week change needs nothing.
 */
public class CalendarWeekListener implements CalendarView.OnWeekChangeListener {
    public final PerpetualCalendarAdapter adapter;

    public CalendarWeekListener(PerpetualCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The body is empty, so the week's days are ignored and a week change alters no state or row.
     */
    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }
}
