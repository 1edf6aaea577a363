/*
 * Answers the calendar view's per-day block check with false, so no day is refused and any tap on
 * a day in range goes on to selection.
 */
package app.feature.calendar.support;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.raldator.perpetual_calendar.ui.PerpetualCalendarAdapter;

/**
 * Every day in the range may be chosen.
 */
public class CalendarInterceptListener implements CalendarView.OnCalendarInterceptListener {
    public final PerpetualCalendarAdapter adapter;

    public CalendarInterceptListener(PerpetualCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }
}
