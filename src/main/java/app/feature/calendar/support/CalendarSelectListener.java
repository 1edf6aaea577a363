/*
 * Handles a picked day in the calendar view in a fixed order: it records the day in preferences
 * and in shared adapter state, retitles the header to that day's month, then rebinds one adapter
 * row.
 */
package app.feature.calendar.support;

import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.raldator.perpetual_calendar.ui.PerpetualCalendarAdapter;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * A chosen day becomes "choose_day" and the adapter's festivalHelper; row 1 is bound again, which
 * fetches that day's almanac.
 */
public class CalendarSelectListener implements CalendarView.OnCalendarSelectListener {
    public final PerpetualCalendarAdapter adapter;
    public final CalendarView calendarView;
    public final TextView titleView;

    public CalendarSelectListener(PerpetualCalendarAdapter adapter, CalendarView calendarView, TextView titleView) {
        this.adapter = adapter;
        this.calendarView = calendarView;
        this.titleView = titleView;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The parts are joined without zero padding, so a single-digit month or day gives a
        // shorter string than a two-digit one.
        PreferenceUtil.put("choose_day", calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay());
        // festivalHelper is static, so this day is seen by every adapter instance, not only the
        // one held here.
        PerpetualCalendarAdapter.festivalHelper = calendar;
        // Only year and month are shown, e.g. year 2024 and month 3 give "2024年3月".
        titleView.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        // Only position 1 is rebound; the other rows keep what they showed.
        adapter.notifyItemChanged(1);
    }
}
