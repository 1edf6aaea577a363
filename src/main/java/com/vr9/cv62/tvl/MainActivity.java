/*
 * Tab host: each tab's click goes to showTab, which builds a new fragment for that tab, marks only
 * that tab as selected and replaces the container's content.
 */
package com.vr9.cv62.tvl;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.LifeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TodayFragment;
import com.vr9.cv62.tvl.fragment.TwentyOneFragment;

/**
 * Four tabs: Today, 21 days, Life and Settings; Today shows first.
 */
public class MainActivity extends BaseActivity {
    /**
     * Every id here must exist in activity_main, since showTab calls setSelected on each one it
     * finds.
     */
    public static final int[] TABS = {R.id.tv_tab_today, R.id.tv_tab_twenty_one, R.id.tv_tab_life, R.id.tv_tab_setting};

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addClick(TABS, this::showTab);
        // Called directly once, so the container is not empty before the first tap.
        showTab(findViewById(R.id.tv_tab_today));
    }

    public final void showTab(View tab) {
        Fragment fragment;
        switch (tab.getId()) {
            case R.id.tv_tab_twenty_one:
                fragment = new TwentyOneFragment();
                break;
            case R.id.tv_tab_life:
                fragment = new LifeFragment();
                break;
            case R.id.tv_tab_setting:
                fragment = new SettingFragment();
                break;
            // Any id not listed above, including the Today tab, falls back to TodayFragment.
            default:
                fragment = new TodayFragment();
                break;
        }
        for (int id : TABS) {
            findViewById(id).setSelected(id == tab.getId());
        }
        // A new fragment each time, so tapping the current tab again rebuilds it and loses its
        // state.
        getFragmentManager().beginTransaction().replace(R.id.fl_main_container, fragment).commit();
    }
}
