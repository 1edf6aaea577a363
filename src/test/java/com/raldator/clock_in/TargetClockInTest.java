/*
 * Drives the daily-target clock-in screens in Robolectric, starting each flow from a
 * FireContentActivity host and following each started activity with Screens.next. The first test
 * picks a target on the list, checks the focus screen shows today's date and a zero count, then
 * finishes today and reopens to prove the day counts once. The second seeds PreferenceUtil with 20
 * finished days, then checks that the next finish clears the streak, opens the finish screen and
 * leads back to a new target. The keys target, hadTarget, focusDays, today and finishToday are the
 * state these screens share.
 */
package com.raldator.clock_in;

import static com.vr9.cv62.tvl.Screens.next;
import static com.vr9.cv62.tvl.Screens.tap;
import static com.vr9.cv62.tvl.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.FireContentActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TargetClockInTest {
    private final Activity host = Robolectric.buildActivity(FireContentActivity.class).setup().get();

    /**
     * Once a target is stored, the static starter opens FocusActivity itself instead of the list,
     * so the focus screen is taken from the host's next started activity.
     */
    private FocusActivity openTarget() {
        TargetListActivity.startActivity(host, "YOUR_APP_ID");
        return next(host, FocusActivity.class);
    }

    @Test
    public void firstTargetIsPickedAndTodayCountsOnce() {
        TargetListActivity.startActivity(host, "YOUR_APP_ID");
        TargetListActivity list = next(host, TargetListActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvSecurity).getVisibility());
        // With an empty input, next must show a toast and leave the list open.
        tap(list.nextButton);
        assertEquals("请输入你的目标！", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // fastSelect2 fills the input with a preset target, as the following assert shows.
        tap(list.fastSelect2);
        assertEquals("每天阅读", list.targetInput.getText().toString());
        tap(list.nextButton);
        assertTrue(list.isFinishing());

        FocusActivity focus = next(list, FocusActivity.class);
        Calendar now = Calendar.getInstance();
        // The date has no zero padding and the month is shifted by one, since Calendar months
        // start at 0; for example, 5 March 2025 gives "2025.3.5".
        assertEquals(now.get(Calendar.YEAR) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.DAY_OF_MONTH),
                text(focus, R.id.tv_focus_title_date_clock_in));
        assertEquals("每天阅读", text(focus, R.id.tv_focus_target_clock_in_1));
        assertEquals("0天", text(focus, R.id.tv_focus_days_clock_in_1));
        // Finishing today hides the first card and shows 1天 on the second card.
        tap(focus.finishTodayButton);
        assertEquals(View.GONE, focus.firstCard.getVisibility());
        assertEquals("1天", text(focus, R.id.tv_focus_days_clock_in_2));

        // Reopening on the same day keeps the card hidden and the button without a listener, and
        // focusDays stays at 1, so a second finish cannot add a day.
        FocusActivity again = openTarget();
        assertEquals(View.GONE, again.firstCard.getVisibility());
        assertFalse(again.finishTodayButton.hasOnClickListeners());
        assertEquals(1, PreferenceUtil.getInt("focusDays", 0));
    }

    @Test
    public void twentyFirstDayFinishesTheTargetAndLeadsToANewOne() {
        PreferenceUtil.put("target", "早睡早起");
        PreferenceUtil.put("hadTarget", true);
        PreferenceUtil.put("focusDays", 20);
        // A past date in today makes the screen treat this as a new day, so the card shows again
        // even though finishToday is true.
        PreferenceUtil.put("today", "2000.1.1");
        PreferenceUtil.put("finishToday", true);
        FocusActivity focus = openTarget();
        assertEquals(View.VISIBLE, focus.firstCard.getVisibility());
        // This 21st finish resets focusDays to 0 and clears hadTarget before the finish screen
        // opens.
        tap(focus.finishTodayButton);
        assertEquals(0, PreferenceUtil.getInt("focusDays", -1));
        assertFalse(PreferenceUtil.getBoolean("hadTarget", true));

        FinishTargetActivity finish = next(focus, FinishTargetActivity.class);
        assertEquals("「早睡早起」", text(finish, R.id.tv_finish_all_target_clock_in));
        tap(finish.backButton);
        TargetListActivity list = next(finish, TargetListActivity.class);
        ((EditText) list.findViewById(R.id.et_target_select_clock_in)).setText("跑步");
        tap(list.nextButton);
        assertEquals("跑步", text(next(list, FocusActivity.class), R.id.tv_focus_target_clock_in_1));
    }
}
