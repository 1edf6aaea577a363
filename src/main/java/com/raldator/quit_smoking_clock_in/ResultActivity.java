/*
 * Shows the outcome of a check-in, chosen by the int extra "quit_smoking_clock_in_result". 0 shows
 * the success panel with one of three images picked at random plus the stored streak, 1 shows the
 * failure panel and 2 the completion panel. A missing extra counts as 0, which is how the entry
 * screen shows today's result again. The header shows today's date, rewritten on every resume, and
 * each of the three buttons simply closes the screen.
 */
package com.raldator.quit_smoking_clock_in;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import app.feature.common.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ResultActivity extends BFYBaseActivity {
    public ImageView screenView;
    public ImageView backButton;
    public TextView dateView;
    public ConstraintLayout successLayout;
    public ConstraintLayout failedLayout;
    public ConstraintLayout finishLayout;
    public ImageView successImage;
    public TextView successText;
    public TextView remakeButton;
    public TextView backToHomeButton;

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_result_quit_smoking_clock_in;
    }
    @SuppressLint("SimpleDateFormat")
    @Override
    public void initBaseView(Bundle bundle) {
        screenView = findViewById(R.id.iv_screen);
        backButton = findViewById(R.id.iv_back);
        dateView = findViewById(R.id.tv_date);
        successLayout = findViewById(R.id.cl_success);
        failedLayout = findViewById(R.id.cl_failed);
        finishLayout = findViewById(R.id.cl_finish);
        successImage = findViewById(R.id.iv_success);
        successText = findViewById(R.id.tv_success);
        remakeButton = findViewById(R.id.tv_remake);
        backToHomeButton = findViewById(R.id.tv_back_to_home);

        setSwipeBackEnable(false);
        ViewUtil.initScreen(this, screenView);
        ViewUtil.initButton(remakeButton);
        ViewUtil.initButton(backToHomeButton);

        // Zero-padded year.month.day of the device's current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr = simpleDateFormat.format(new Date());
        dateView.setText(dateStr);

        int result = getIntent().getIntExtra("quit_smoking_clock_in_result", 0);
        // Any other value matches no case, leaving the three panels as the layout declares them.
        switch (result) {
            case 0:
                successLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.GONE);

                Random random = new Random();
                // nextInt(3) yields 0 to 2, so exactly one of the three cases below runs.
                int num = random.nextInt(3);
                switch (num) {
                    case 0:
                        Glide.with(this).load(R.mipmap.ic_flower_quit_smoking_clock_in).into(successImage);
                        break;
                    case 1:
                        Glide.with(this).load(R.mipmap.ic_good_quit_smoking_clock_in).into(successImage);
                        break;
                    case 2:
                        Glide.with(this).load(R.mipmap.ic_celebrate_quit_smoking_clock_in).into(successImage);
                        break;
                }
                // Reads the streak count already written by SelectActivity, so after a fresh
                // success it includes today; a stored 5 shows "5天啦！".
                successText.setText(PreferenceUtil.getInt("quit_smoking_clocked_in_days", 0) + "天啦！");
                break;
            case 1:
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                finishLayout.setVisibility(View.GONE);
                break;
            case 2:
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.VISIBLE);
                break;
        }

        bindListeners();
    }
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onResume() {
        super.onResume();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String dateStr = simpleDateFormat.format(new Date());
        dateView.setText(dateStr);
    }
    /**
     * All three buttons only finish this screen, and each drops taps once another activity is on
     * top.
     */
    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        remakeButton.setOnClickListener(this::onRemakeClick);
        backToHomeButton.setOnClickListener(this::onBackToHomeClick);
    }

    private void onBackClick(View v) {
        if (ActivityUtils.getTopActivity() instanceof ResultActivity) {
            finish();
        }
    }

    private void onRemakeClick(View v) {
        if (ActivityUtils.getTopActivity() instanceof ResultActivity) {
            finish();
        }
    }

    private void onBackToHomeClick(View v) {
        if (ActivityUtils.getTopActivity() instanceof ResultActivity) {
            finish();
        }
    }

    @Override
    public void initAnylayerShow() {

    }
}
