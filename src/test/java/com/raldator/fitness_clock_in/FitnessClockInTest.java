/*
 * Tests the fitness clock-in module: the item list, made of defaults plus custom items kept in
 * Realm, the custom-item screen, and the per-item clock-in screen that counts days toward 30.
 * names reads the row labels, stored reads an item back from the default Realm, and open walks
 * from the list to an item's clock-in screen by tapping the row with that name. The second test
 * edits clockInDays and lastClockInTime inside Realm transactions between visits to move the clock
 * a day on or to the end of the 30-day run.
 */
package com.raldator.fitness_clock_in;

import static com.vr9.cv62.tvl.Screens.next;
import static com.vr9.cv62.tvl.Screens.tap;
import static com.vr9.cv62.tvl.Screens.text;
import static com.vr9.cv62.tvl.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.modules.fitness.model.FitnessItem;

import com.vr9.cv62.tvl.FireContentActivity;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FitnessClockInTest {
    private final Activity host = Robolectric.buildActivity(FireContentActivity.class).setup().get();

    private static List<String> names(FitnessActivity fitness) {
        // The first child of itemList holds one TextView per item, in display order.
        ViewGroup rows = (ViewGroup) ((ViewGroup) fitness.itemList).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static FitnessItem stored(String name) {
        // findFirst gives null when no item has that name.
        return Realm.getDefaultInstance().where(FitnessItem.class).equalTo("name", name).findFirst();
    }

    private ClockInActivity open(String name) {
        FitnessActivity.startActivity(host, "YOUR_APP_ID");
        FitnessActivity fitness = next(host, FitnessActivity.class);
        // If the name is not in the list, withText returns null and the tap throws.
        tap(withText(fitness.itemList, name));
        return next(fitness, ClockInActivity.class);
    }

    @Test
    public void listStartsWithDefaultsAndTakesACustomItemThatOutlivesTheProcess() {
        FitnessActivity.startActivity(host, "YOUR_APP_ID");
        FitnessActivity fitness = next(host, FitnessActivity.class);
        assertEquals(View.VISIBLE, fitness.findViewById(R.id.tvSecurity).getVisibility());
        assertEquals(Arrays.asList("跑步", "跳绳", "健身操", "普拉提", "垫上瑜伽"), names(fitness));

        tap(fitness.customEntry);
        CustomActivity custom = next(fitness, CustomActivity.class);
        // An empty name must show a toast and keep the screen open.
        tap(custom.nextButton);
        assertEquals("您尚未输入任何健身项目！", ShadowToast.getTextOfLatestToast());
        custom.nameInput.setText("俯卧撑");
        tap(custom.nextButton);
        assertTrue(custom.isFinishing());
        ClockInActivity clockIn = next(custom, ClockInActivity.class);
        assertEquals("坚持「俯卧撑」", text(clockIn, R.id.tv_target));

        // Building FitnessActivity directly makes it read the list again: the custom item comes
        // first, ahead of the five defaults, for 6 rows.
        FitnessActivity again = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        assertEquals("俯卧撑", names(again).get(0));
        assertEquals(6, names(again).size());

        // Realm is initialised with the application context before the item is read back directly.
        Realm.init(RuntimeEnvironment.getApplication());
        assertNotNull(stored("俯卧撑"));
    }

    @Test
    public void clockInCountsOncePerDayAndStartsOverAfterThirty() {
        ClockInActivity clockIn = open("跑步");
        assertEquals("第0/30天", text(clockIn, R.id.tv_progress));
        // The first tap moves progress from 第0/30天 to 第1/30天. A second tap on the same day leaves
        // clockInDays at 1.
        tap(clockIn.finishTodayButton);
        assertEquals("第1/30天", text(clockIn, R.id.tv_progress));
        assertEquals("今日目标已完成", text(clockIn, R.id.tv_finish_today));
        tap(clockIn.finishTodayButton);
        assertEquals(1, stored("跑步").getClockInDays());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Moving the last clock-in back 86,400,000 ms (24 hours) puts it on the day before, so the
        // button takes a tap again.
        stored("跑步").setLastClockInTime(System.currentTimeMillis() - 86_400_000L);
        realm.commitTransaction();
        clockIn = open("跑步");
        assertTrue(clockIn.finishTodayButton.isClickable());
        tap(clockIn.finishTodayButton);
        assertEquals(2, stored("跑步").getClockInDays());

        realm.beginTransaction();
        // With 29 days stored and lastClockInTime 0, the next tap is day 30: the finish-today
        // layout hides and clockInDays resets to 0.
        stored("跑步").setClockInDays(29);
        stored("跑步").setLastClockInTime(0L);
        realm.commitTransaction();
        clockIn = open("跑步");
        tap(clockIn.finishTodayButton);
        assertEquals(View.GONE, clockIn.finishTodayLayout.getVisibility());
        assertEquals(0, stored("跑步").getClockInDays());
        // The main looper is advanced a second before finishAllLayout is expected, so it appears
        // through delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, clockIn.finishAllLayout.getVisibility());
    }
}
