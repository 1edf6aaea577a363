/* Stand-in for a calendar view library (served only as an AAR): a month grid with a date range, month paging and day selection. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CalendarView extends LinearLayout {
    private static final String WEEK_DAYS = "日一二三四五六";

    private int minKey = Integer.MIN_VALUE;
    private int maxKey = Integer.MAX_VALUE;
    private int year;
    private int month;
    private int selectedKey;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selectedKey = key(year, month, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /**
     * Sets the range of days that can be shown and chosen.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
    }

    /**
     * Redraws the shown month.
     */
    public void update() {
        removeAllViews();
        LinearLayout row = addRow();
        for (int i = 0; i < 7; i++) {
            addCell(row, String.valueOf(WEEK_DAYS.charAt(i)));
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int cell = 0; cell < blanks + days; cell++) {
            if (cell % 7 == 0) {
                row = addRow();
            }
            if (cell < blanks) {
                addCell(row, "");
                continue;
            }
            int day = cell - blanks + 1;
            TextView dayView = addCell(row, String.valueOf(day));
            int dayKey = key(year, month, day);
            if (dayKey < minKey || dayKey > maxKey) {
                dayView.setTextColor(Color.LTGRAY);
                continue;
            }
            if (dayKey == selectedKey) {
                dayView.setBackgroundColor(Color.rgb(255, 128, 160));
            }
            dayView.setOnClickListener(v -> select(new Calendar(year, month, day)));
        }
        while (row.getChildCount() < 7) {
            addCell(row, "");
        }
    }

    /**
     * Shows today's month.
     */
    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        show(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    /**
     * Shows the next month, within the range.
     */
    public void scrollToNext() {
        int next = year * 12 + month;
        if (key(next / 12, next % 12 + 1, 1) <= maxKey) {
            show(next / 12, next % 12 + 1);
        }
    }

    /**
     * Shows the previous month, within the range.
     */
    public void scrollToPre() {
        int previous = year * 12 + month - 2;
        if (key(previous / 12, previous % 12 + 1, 31) >= minKey) {
            show(previous / 12, previous % 12 + 1);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Unlike the library, which calls this listener when its week view pages, this stub drops the
     * listener.
     */
    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        // A month grid has no week paging, so this listener is never called.
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Changing the month here selects no day and calls no select listener. In the library's
     * default select mode, moving to another month also selects a day there and reports it with
     * isClick false.
     */
    private void show(int year, int month) {
        this.year = year;
        this.month = month;
        update();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar day) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            return;
        }
        selectedKey = key(day.getYear(), day.getMonth(), day.getDay());
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /**
     * The library's interface also declares onCalendarInterceptClick, which this stub lacks and
     * never calls.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);
    }

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
