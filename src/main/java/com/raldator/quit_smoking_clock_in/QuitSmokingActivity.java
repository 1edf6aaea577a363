/*
 * Entry screen of the quit-smoking check-in. It shows a notice only when SecurityVerify rejects
 * the package name together with the "security" extra. It keeps the streak stored in preferences
 * consistent with today: getDayDifference counts calendar days since the last check-in time, and a
 * gap of more than one day clears both the streak and that time, on creation and again on every
 * resume. The entry button opens ResultActivity when a check-in was already made today and
 * SelectActivity otherwise.
 */
package com.raldator.quit_smoking_clock_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.feature.common.ViewUtil;

import java.util.Calendar;
import java.util.Date;

public class QuitSmokingActivity extends BFYBaseActivity {
    public ImageView screenView;
    public ImageView backButton;
    public TextView entryButton;
    public int dayDifference;

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
         return  R.layout.activity_quit_smoking_quit_smoking_clock_in;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        View tvSecurity = findViewById(R.id.tvSecurity);
        String packageName = getPackageName();
        String security = getIntent().getStringExtra("security");
        boolean is = SecurityVerify.securityPackageName(packageName, security);
        if (is){
            tvSecurity.setVisibility(View.GONE);
        }else {
            tvSecurity.setVisibility(View.VISIBLE);
        }

        screenView = findViewById(R.id.iv_screen);
        backButton = findViewById(R.id.iv_back);
        entryButton = findViewById(R.id.tv_entry);

        setSwipeBackEnable(false);
        ViewUtil.initScreen(this, screenView);
        ViewUtil.initButton(entryButton);

        // A gap of exactly one day, meaning a check-in yesterday, keeps the streak, while two or
        // more days break it. The stored 0L makes later calls return -1.
        dayDifference = getDayDifference();
        if (dayDifference > 1) {
            PreferenceUtil.put("quit_smoking_clocked_in_days", 0);
            PreferenceUtil.put("last_quit_smoking_in_day", 0L);
        }

        bindListeners();
    }

    /**
     * Repeated here so that returning to this screen after midnight re-evaluates the streak and
     * refreshes dayDifference for the entry button.
     */
    @Override
    public void onResume() {
        super.onResume();
        dayDifference = getDayDifference();
        if (dayDifference > 1) {
            PreferenceUtil.put("quit_smoking_clocked_in_days", 0);
            PreferenceUtil.put("last_quit_smoking_in_day", 0L);
        }
    }

    public final void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        entryButton.setOnClickListener(this::onEntryClick);
    }

    /**
     * The top-activity check ignores taps that arrive after another screen has already opened on
     * top.
     */
    private void onBackClick(View v) {
        if (ActivityUtils.getTopActivity() instanceof QuitSmokingActivity) {
            finish();
        }
    }

    private void onEntryClick(View v) {
        if (ActivityUtils.getTopActivity() instanceof QuitSmokingActivity) {
            Intent intent;
            // 0 means a check-in today, so the result screen opens with no extra and shows its
            // default success view; -1 (no check-in yet) and 1 go to the selection screen.
            if (dayDifference == 0) {
                intent = new Intent(this, ResultActivity.class);
            } else {
                intent = new Intent(this, SelectActivity.class);
            }
            startActivity(intent);
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * The security string becomes the extra that initBaseView checks.
     */
    public static void startActivity(Context mContext,String security){
        Intent intent =new Intent(mContext, QuitSmokingActivity.class);
        intent.putExtra("security",security);
        mContext.startActivity(intent);
    }

    /**
     * Returns -1 when no check-in time is stored. Otherwise it returns the absolute number of
     * calendar days between that time and now in the default time zone, ignoring hours. Across
     * years it sums whole year lengths starting from the earlier year, then adjusts by
     * day-of-year: from day 365 of a 365-day year to day 1 of the next gives 365 + 1 - 365 = 1.
     */
    public static int getDayDifference() {
        long startTime = PreferenceUtil.getLong("last_quit_smoking_in_day", 0L);
        if (startTime == 0) return -1;

        Date startDate = TimeUtils.millis2Date(startTime);
        Date endDate = new Date();

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);
        int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);
        int endDay = endCalendar.get(Calendar.DAY_OF_YEAR);
        if (startYear != endYear) {
            int days = 0;
            int fromYear = Math.min(startYear, endYear);
            int toYear = Math.max(startYear, endYear);
            // 累加较早年份到较晚年份之间每一年的天数
            for (int i = fromYear; i < toYear; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return startYear < endYear ? days + endDay - startDay : days + startDay - endDay;
        } else {
            return Math.abs(endDay - startDay);
        }
    }





}
