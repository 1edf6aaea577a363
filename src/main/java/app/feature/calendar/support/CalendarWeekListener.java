package app.feature.calendar.support;

import com.haibin.calendarview.CalendarView;
import com.raldator.perpetual_calendar.ui.PerpetualCalendarAdapter;

import g.g.a.b;

import java.util.List;

/**
 * The calendar shows whole months, so a week change needs nothing.
 */
public class CalendarWeekListener implements CalendarView.OnWeekChangeListener {
    public final PerpetualCalendarAdapter adapter;

    public CalendarWeekListener(PerpetualCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onWeekChange(List<b> weekCalendars) {
    }
}
