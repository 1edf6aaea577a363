/*
 * Records today's answer to whether the user smoked, then advances or resets the stored streak.
 * The two option rows act like radio buttons over selectedStates, and updateSelection redraws both
 * indicators from it. Confirming requires a choice. It then writes the new streak count and
 * check-in time to preferences, opens ResultActivity with the matching result code and closes this
 * screen.
 */
package com.raldator.quit_smoking_clock_in;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import app.feature.common.ViewUtil;

public class SelectActivity extends BFYBaseActivity {
    public ImageView screenView;
    public ImageView backButton;
    public TextView clockedDaysView;
    public ConstraintLayout notSmokedLayout;
    public ImageView notSmokedStateView;
    public ConstraintLayout smokedLayout;
    public ImageView smokedStateView;
    public TextView sureButton;

    /**
     * Index 0 means "not smoked" and index 1 "smoked"; both start false and the click handlers
     * only ever set one of them true.
     */
    public Boolean[] selectedStates;
    /**
     * Streak read from preferences when the screen is created; onSureClick increments it in place
     * on success.
     */
    public int clockedInDays;

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_select_quit_smoking_clock_in;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        clockedInDays = PreferenceUtil.getInt("quit_smoking_clocked_in_days", 0);

        screenView = findViewById(R.id.iv_screen);
        backButton = findViewById(R.id.iv_back);
        clockedDaysView = findViewById(R.id.tv_clocked_days);
        notSmokedLayout = findViewById(R.id.cl_is_not_smoked);
        notSmokedStateView = findViewById(R.id.iv_is_not_smoked_state);
        smokedLayout = findViewById(R.id.cl_is_smoked);
        smokedStateView = findViewById(R.id.iv_is_smoked_state);
        sureButton = findViewById(R.id.tv_sure);

        setSwipeBackEnable(false);
        ViewUtil.initScreen(this, screenView);
        ViewUtil.initButton(sureButton);

        initViews();
        bindListeners();
    }

    private void initViews() {
        selectedStates = new Boolean[]{false, false};

        // Shows the day about to be checked in, one past the stored count, with the number in red;
        // 4 stored days reads "第 5 天".
        String tip = "第 <font color='red'>" + (clockedInDays + 1) + "</font> 天";

        clockedDaysView.setText(Html.fromHtml(tip));

        updateSelection(selectedStates);
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        notSmokedLayout.setOnClickListener(this::onNotSmokedClick);
        smokedLayout.setOnClickListener(this::onSmokedClick);
        sureButton.setOnClickListener(this::onSureClick);
    }

    private void onBackClick(View v) {
        if (ActivityUtils.getTopActivity() instanceof SelectActivity) {
            finish();
        }
    }

    /**
     * Choosing one option clears the other before the icons are redrawn.
     */
    private void onNotSmokedClick(View v) {
        selectedStates[0] = true;
        selectedStates[1] = false;
        updateSelection(selectedStates);
    }

    private void onSmokedClick(View v) {
        selectedStates[0] = false;
        selectedStates[1] = true;
        updateSelection(selectedStates);

    }

    /**
     * Confirms the choice; with nothing selected it only shows a toast. Not smoked on day 90
     * (stored count 89) ends the programme, resetting count and time to 0 and sending result 2.
     * Not smoked on any earlier day stores the current time and the incremented count and sends
     * result 0. Smoked resets both and sends result 1.
     */
    private void onSureClick(View v) {
        // Drops a repeated tap that arrives after the result screen has already been started.
        if (ActivityUtils.getTopActivity() instanceof ResultActivity) {
            return;
        }

        if (!selectedStates[0] && !selectedStates[1]) {
            ToastUtils.showShort("您尚未选择今天是否抽烟哦！");
            return;
        }

        Intent intent = new Intent(this, ResultActivity.class);
        if (selectedStates[0] && !selectedStates[1]) {
            if (clockedInDays == 89) {
                // 打卡完成
                PreferenceUtil.put("last_quit_smoking_in_day", 0L);
                PreferenceUtil.put("quit_smoking_clocked_in_days", 0);
                intent.putExtra("quit_smoking_clock_in_result", 2);
            } else {
                // 打卡成功
                PreferenceUtil.put("last_quit_smoking_in_day", System.currentTimeMillis());
                // Pre-increment, so the stored value and the field both hold the new count.
                PreferenceUtil.put("quit_smoking_clocked_in_days", ++clockedInDays);
                intent.putExtra("quit_smoking_clock_in_result", 0);
            }
        } else {
            // 打卡失败
            PreferenceUtil.put("last_quit_smoking_in_day", 0L);
            PreferenceUtil.put("quit_smoking_clocked_in_days", 0);
            intent.putExtra("quit_smoking_clock_in_result", 1);
        }
        // Finishing here means going back from the result returns to the entry screen rather than
        // to this choice.
        startActivity(intent);
        finish();
    }

    /**
     * Shows the selected icon on the chosen row and the unselected icon on the other. The last
     * branch is reached only when index 1 alone is true; both true matches no branch and leaves
     * the icons unchanged.
     */
    public final void updateSelection(Boolean[] localSelectedStates) {
        if (!localSelectedStates[0] && !localSelectedStates[1]) {
            Glide.with(this)
                    .load(R.drawable.ic_select_n_quit_smoking_clock_in)
                    .into(notSmokedStateView);
            Glide.with(this)
                    .load(R.drawable.ic_select_n_quit_smoking_clock_in)
                    .into(smokedStateView);
        } else if (localSelectedStates[0] && !localSelectedStates[1]) {
            Glide.with(this)
                    .load(R.drawable.ic_select_s_quit_smoking_clock_in)
                    .into(notSmokedStateView);
            Glide.with(this)
                    .load(R.drawable.ic_select_n_quit_smoking_clock_in)
                    .into(smokedStateView);
        } else if (!localSelectedStates[0]) {
            Glide.with(this)
                    .load(R.drawable.ic_select_n_quit_smoking_clock_in)
                    .into(notSmokedStateView);
            Glide.with(this)
                    .load(R.drawable.ic_select_s_quit_smoking_clock_in)
                    .into(smokedStateView);
        }
    }

    @Override
    public void initAnylayerShow() {

    }
}
