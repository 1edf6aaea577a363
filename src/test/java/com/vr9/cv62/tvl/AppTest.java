/*
 * Robolectric tests that start the app at the splash screen and check tab switching, closing
 * screens by event code, the fast-click guard, status-bar height caching, the life entries and the
 * settings dialogs. The Almanac rule from Screens applies to each test, and tap, next, text and
 * withText are helpers from Screens.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.Screens.idle;
import static com.vr9.cv62.tvl.Screens.next;
import static com.vr9.cv62.tvl.Screens.tap;
import static com.vr9.cv62.tvl.Screens.text;
import static com.vr9.cv62.tvl.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.fragment.LifeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TodayFragment;
import com.vr9.cv62.tvl.fragment.TwentyOneFragment;


import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public final Screens.Almanac almanac = new Screens.Almanac();

    /**
     * Returns the fragment now in the main container, looked up through the framework fragment
     * manager to match the android.app.Fragment import.
     */
    private static Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    private static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by one second. The splash must be finishing by then, and next
        // gives the MainActivity that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return next(splash, MainActivity.class);
    }

    @Test
    public void launcherLeadsToMainAndEachTabShowsItsFragment() {
        MainActivity main = start();
        assertTrue(shown(main) instanceof TodayFragment);
        tap(main.findViewById(R.id.tv_tab_twenty_one));
        assertTrue(shown(main) instanceof TwentyOneFragment);
        // Selected state is checked for this tab only.
        assertTrue(main.findViewById(R.id.tv_tab_twenty_one).isSelected());
        tap(main.findViewById(R.id.tv_tab_life));
        assertTrue(shown(main) instanceof LifeFragment);
        tap(main.findViewById(R.id.tv_tab_setting));
        assertTrue(shown(main) instanceof SettingFragment);
        tap(main.findViewById(R.id.tv_tab_today));
        assertTrue(shown(main) instanceof TodayFragment);
    }

    @Test
    public void eventCodeOneFinishesScreensButTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FireContentActivity fire = Robolectric.buildActivity(FireContentActivity.class).setup().get();
        // Code 2 must leave the screen open and code 1 must finish it. The splash built first must
        // stay open.
        fire.postEventBus(2, null);
        assertFalse(fire.isFinishing());
        fire.postEventBus(1, null);
        assertTrue(fire.isFinishing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void fastClickDropsASecondTapWithin500Ms() {
        // Zeroing lastClickTime makes the first call look long after any earlier click, so it is
        // not fast. The immediate second call falls within 500 ms and is fast.
        BaseActivity.lastClickTime = 0;
        assertFalse(BaseActivity.isFastClick());
        assertTrue(BaseActivity.isFastClick());
        // BaseFragment keeps its own lastClickTime, so its first call after zeroing is also not
        // fast.
        BaseFragment.lastClickTime = 0;
        assertFalse(BaseFragment.isFastClick());
    }

    @Test
    public void statusHeightIsMeasuredOnceThenReused() {
        FireContentActivity fire = Robolectric.buildActivity(FireContentActivity.class).setup().get();
        View first = fire.findViewById(R.id.tv_content_title);
        View second = fire.findViewById(R.id.tv_content_text);
        // Zero means no height is stored yet. After idling, the measured height, 10 dp here, must
        // be both stored and applied to the view.
        PreferenceUtil.put("screenTopH", 0);
        fire.setStatusHeight(first);
        idle();
        assertEquals(SizeUtils.dp2px(10.0f), PreferenceUtil.getInt("screenTopH", 0));
        assertEquals(SizeUtils.dp2px(10.0f), first.getLayoutParams().height);
        // A stored nonzero height is applied as it is, 77 px here, without measuring again.
        PreferenceUtil.put("screenTopH", 77);
        fire.setStatusHeight(second);
        assertEquals(77, second.getLayoutParams().height);
    }

    @Test
    public void eachLifeEntryOpensItsScreen() {
        MainActivity main = start();
        tap(main.findViewById(R.id.tv_tab_life));
        // The arrays and the list run in parallel: entry i must open screen class i, whose title
        // must be string i. Each screen is used as a FireContentActivity.
        int[] entries = {R.id.csl_fire, R.id.csl_first_aid, R.id.csl_nutrition, R.id.iv_life_festival};
        List<Class<? extends FireContentActivity>> screens = Arrays.asList(FireContentActivity.class,
                FirstAidContentActivity.class, NutritionContentActivity.class, FestivalContentActivity.class);
        int[] titles = {R.string.fire_title, R.string.first_aid_title, R.string.nutrition_title, R.string.festival_title};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            FireContentActivity screen = next(main, screens.get(i));
            assertEquals(main.getString(titles[i]), text(screen, R.id.tv_content_title));
            // The back arrow must finish the screen. The loop then taps the next entry on the same
            // main activity.
            tap(screen.findViewById(R.id.iv_content_back));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void settingsRowsShowTheirTexts() {
        MainActivity main = start();
        tap(main.findViewById(R.id.tv_tab_setting));
        View settings = main.findViewById(R.id.settingView);
        // The test expects the package check to fail here, which leaves the security notice
        // visible.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvSecurity).getVisibility());
        // 用户协议 must be one of the gear rows, and its dialog message must start with 使用本应用.
        tap(withText(settings, "用户协议"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("使用本应用"));
        // SettingsView adds the keep-alive row after the gear rows; its text here must be exactly
        // 保活文案.
        tap(withText(settings, main.getString(R.string.settings_keep_alive)));
        assertEquals("保活文案", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
