/*
 * Shows progress for one fitness item and records at most one check-in per day. The item is looked
 * up in Realm by the name passed as "now_fitness_target". refreshUi reads the item and shows the
 * finished state when its day count equals FitnessActivity.totalDays; otherwise it sets the button
 * and progress text. refreshUi runs at setup, on every resume and after each check-in. A check-in
 * writes the time and adds one day inside a transaction. The Realm instance opened during setup is
 * shared by all methods and closed in onDestroy.
 */
package com.raldator.fitness_clock_in;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.modules.fitness.ButtonTouchListener;
import app.modules.fitness.ScreenUtil;
import app.modules.fitness.model.FitnessItem;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockInActivity extends BFYBaseActivity {

    public String target;

    public FitnessItem currentItem;

    public TextView dateText;

    public ConstraintLayout finishTodayLayout;
    public TextView targetText;
    public TextView progressText;
    public TextView finishTodayButton;

    public ConstraintLayout finishAllLayout;
    public TextView backToHomeText;

    public Realm realm;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_clock_in_fitness_clock_in;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        dateText = findViewById(R.id.tv_date);
        finishTodayLayout = findViewById(R.id.cl_finish_today);
        targetText = findViewById(R.id.tv_target);
        progressText = findViewById(R.id.tv_progress);
        finishTodayButton = findViewById(R.id.tv_finish_today);
        finishAllLayout = findViewById(R.id.cl_finish_all);
        backToHomeText = findViewById(R.id.tv_back_to_home);

        setSwipeBackEnable(false);
        ScreenUtil.adapt(ClockInActivity.this,findViewById(R.id.iv_screen));

        backToHomeText.setOnTouchListener(new ButtonTouchListener());

        realm = Realm.getDefaultInstance();
        // The name is the only key used to find the item; both refreshUi and the check-in query by
        // it.
        target = getIntent().getStringExtra("now_fitness_target");

        refreshUi();

        bindListeners();

    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }

    public final void bindListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        backToHomeText.setOnClickListener(this::onBackHomeClick);
        finishTodayButton.setOnClickListener(this::onFinishTodayClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    public final void refreshUi() {
        String date = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        dateText.setText(date);
        targetText.setText(String.format("坚持「%s」", target));

        RealmQuery<FitnessItem> where = realm.where(FitnessItem.class);
        where.equalTo("name",target);
        currentItem = where.findFirst();

        // With no item for this name, only the date and title are set, and the cards keep their
        // layout defaults.
        if (currentItem == null) return;

        // Worked case: with totalDays at 30 and 30 stored days, the finished view is shown and the
        // count and last check-in time are reset to 0 in the same call.
        if (currentItem.getClockInDays() == FitnessActivity.totalDays) {
            finishTodayLayout.setAnimation(AnimationUtils.makeOutAnimation(this, true));
            finishTodayLayout.setVisibility(View.GONE);
            finishTodayLayout.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Log.i("AnimationListener", "onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.i("AnimationListener", "onAnimationEnd");
                    // The all-done card is shown only after the daily card's exit animation ends.
                    finishAllLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Log.i("AnimationListener", "onAnimationRepeat");
                }
            });

            // The whole goal is reached, so the progress starts over
            realm.beginTransaction();
            RealmQuery<FitnessItem> resetQuery = realm.where(FitnessItem.class);
            resetQuery.equalTo("name",target);
            FitnessItem finishedItem = resetQuery.findFirst();
            if (finishedItem != null) {
                finishedItem.setClockInDays(0);
                finishedItem.setLastClockInTime(0L);
            }
            realm.commitTransaction();
            // Returning here skips the button and progress updates. On a later refresh the item
            // has 0 days and a last time of 0, which isToday rejects, so the daily card and an
            // enabled button come back.
            return;
        } else {
            finishTodayLayout.setVisibility(View.VISIBLE);
            finishAllLayout.setVisibility(View.GONE);
        }

        // A check-in earlier today makes the button unclickable, so through this button an item
        // gains at most one day per calendar day.
        if (TimeUtils.isToday(currentItem.getLastClockInTime())) {
            finishTodayButton.setText("今日目标已完成");
            finishTodayButton.setBackground(getResources().getDrawable(R.drawable.shape_99_corners_12_fitness_clock_in));
            finishTodayButton.setClickable(false);
        } else {
            finishTodayButton.setText("完成目标");
            finishTodayButton.setBackground(getResources().getDrawable(R.drawable.shape_pink_corners_12_fitness_clock_in));
            finishTodayButton.setClickable(true);
        }

        // The total is concatenated into the pattern and format fills in the day count; 5 days
        // with a total of 30 gives 第5/30天.
        String value = "第%s/" + FitnessActivity.totalDays + "天";
        progressText.setText(String.format(value, currentItem.getClockInDays()));
    }

    private void onBackClick(View view) {
        // Back finishes only when this screen is the top activity, so a tap that arrives after
        // another screen has opened does nothing.
        Activity act = ActivityUtils.getTopActivity();
        if (act instanceof ClockInActivity) {
            finish();
        }
    }

    private void onBackHomeClick(View view) {
        Activity act = ActivityUtils.getTopActivity();
        if (act instanceof ClockInActivity) {
            finish();
        }
    }

    private void onFinishTodayClick(View view) {
        // Reading and writing happen in one transaction, so the new time and the incremented count
        // are saved together. On the 30th check-in, refreshUi then shows the finished state and
        // resets both values.
        realm.beginTransaction();
        RealmQuery<FitnessItem> where = realm.where(FitnessItem.class);
        where.equalTo("name",target);
        FitnessItem item = where.findFirst();
        if (item != null) {
            item.setLastClockInTime(System.currentTimeMillis());
            item.setClockInDays(item.getClockInDays() + 1);
        }
        realm.commitTransaction();
        refreshUi();
    }
}
