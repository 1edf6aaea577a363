/*
 * Tests the quit-smoking check-in flow, where an entry screen leads to the selection screen or,
 * once today is done, straight to the result. The state lives in two preferences:
 * last_quit_smoking_in_day in epoch milliseconds, with 0 for none, and
 * quit_smoking_clocked_in_days. lastCheckIn seeds them, and enter follows the entry button to the
 * screen the caller expects. The tests cover a normal streak, a smoked day, the 90th day
 * resetting, a gap breaking the streak, and getDayDifference counting calendar days.
 */
package com.raldator.quit_smoking_clock_in;

import static com.vr9.cv62.tvl.Screens.next;
import static com.vr9.cv62.tvl.Screens.tap;
import static com.vr9.cv62.tvl.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.FireContentActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuitSmokingClockInTest {
    private final Activity host = Robolectric.buildActivity(FireContentActivity.class).setup().get();

    private static long noonOf(LocalDate day) {
        // Noon in the system zone puts the stored moment well inside its calendar day, so it
        // cannot fall into the next or previous day.
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void lastCheckIn(LocalDate day, int days) {
        // A null day stores 0, meaning no earlier check-in, for which getDayDifference returns -1.
        PreferenceUtil.put("last_quit_smoking_in_day", day == null ? 0L : noonOf(day));
        PreferenceUtil.put("quit_smoking_clocked_in_days", days);
    }

    private <T extends Activity> T enter(Class<T> expected) {
        QuitSmokingActivity.startActivity(host, "YOUR_APP_ID");
        QuitSmokingActivity entry = next(host, QuitSmokingActivity.class);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.tvSecurity).getVisibility());
        // The stored day decides whether the entry button opens SelectActivity or ResultActivity,
        // so the caller names the one it expects.
        tap(entry.entryButton);
        return next(entry, expected);
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the drawable resource the image was set from, which tells the
        // selected icon from the unselected one.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void notSmokedDayCountsAndTodayThenShowsTheResult() {
        // Yesterday with 4 days stored shows 第 5 天, the day about to be counted.
        lastCheckIn(LocalDate.now().minusDays(1), 4);
        SelectActivity select = enter(SelectActivity.class);
        assertEquals("第 5 天", text(select, R.id.tv_clocked_days));
        tap(select.sureButton);
        // Confirming before choosing must show a toast and stay on the screen.
        assertEquals("您尚未选择今天是否抽烟哦！", ShadowToast.getTextOfLatestToast());
        tap(select.notSmokedLayout);
        assertEquals(R.drawable.ic_select_s_quit_smoking_clock_in, icon(select.notSmokedStateView));
        assertEquals(R.drawable.ic_select_n_quit_smoking_clock_in, icon(select.smokedStateView));
        tap(select.sureButton);
        ResultActivity result = next(select, ResultActivity.class);
        assertEquals(View.VISIBLE, result.successLayout.getVisibility());
        assertEquals("5天啦！", text(result, R.id.tv_success));

        // Entering again on the same day skips the selection and shows the result with the same
        // count.
        ResultActivity today = enter(ResultActivity.class);
        assertEquals("5天啦！", text(today, R.id.tv_success));
    }

    @Test
    public void smokedDayAndNinetiethDayStartOver() {
        // With no earlier check-in, choosing smoked shows failedLayout and leaves the stored day
        // at 0.
        lastCheckIn(null, 0);
        SelectActivity select = enter(SelectActivity.class);
        tap(select.smokedLayout);
        assertEquals(R.drawable.ic_select_s_quit_smoking_clock_in, icon(select.smokedStateView));
        tap(select.sureButton);
        assertEquals(View.VISIBLE, next(select, ResultActivity.class).failedLayout.getVisibility());
        assertEquals(0L, PreferenceUtil.getLong("last_quit_smoking_in_day", -1L));

        // 89 days with yesterday stored: not smoking makes day 90, which shows finishLayout and
        // resets the count to 0.
        lastCheckIn(LocalDate.now().minusDays(1), 89);
        select = enter(SelectActivity.class);
        tap(select.notSmokedLayout);
        tap(select.sureButton);
        assertEquals(View.VISIBLE, next(select, ResultActivity.class).finishLayout.getVisibility());
        assertEquals(0, PreferenceUtil.getInt("quit_smoking_clocked_in_days", -1));
    }

    @Test
    public void aGapOfMoreThanOneDayClearsTheStreak() {
        // A gap of three days is more than one, so the 7-day streak drops and the screen shows 第 1
        // 天.
        lastCheckIn(LocalDate.now().minusDays(3), 7);
        assertEquals("第 1 天", text(enter(SelectActivity.class), R.id.tv_clocked_days));
    }

    @Test
    public void dayDifferenceCountsCalendarDays() {
        lastCheckIn(null, 0);
        assertEquals(-1, QuitSmokingActivity.getDayDifference());
        LocalDate today = LocalDate.now();
        // The dates cover today (0), yesterday (1), six days back, last year's 31 December across
        // the year end, and dates near leap-year boundaries. Each is checked against
        // ChronoUnit.DAYS.between.
        LocalDate[] days = {today, today.minusDays(1), today.minusDays(6),
                LocalDate.of(today.getYear() - 1, 12, 31), LocalDate.of(2024, 12, 31), LocalDate.of(2023, 2, 28)};
        for (LocalDate day : days) {
            lastCheckIn(day, 0);
            assertEquals(day.toString(), ChronoUnit.DAYS.between(day, today), QuitSmokingActivity.getDayDifference());
        }
    }
}
