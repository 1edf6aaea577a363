/*
 * Shows a settings screen: finishCreateView hands the SettingsView an app id, the round launcher
 * icon, a color resource, a text and GearConfig.gearDataList.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;

import app.main.core.common.GearConfig;

import butterknife.BindView;

import com.raldator.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    /**
     * Must already be bound when finishCreateView runs, since init is called on it there.
     */
    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle state) {
        settingView.init("YOUR_APP_ID", R.mipmap.ic_launcher_round,
                R.color.color_ffffff_100, "保活文案", GearConfig.gearDataList);
    }

}
