/*
 * Runs a daily check-in for the saved goal: it reads "target" and "focusDays" from preferences,
 * shows them on two cards, and lets the user mark today as done once. Today's date string is
 * compared with the saved "today" value and "finishToday" flag, so a finish recorded on an earlier
 * day no longer hides the first card. Each tap adds one day. The 21st tap clears the goal and
 * moves to FinishTargetActivity; any other tap slides the first card away and shows the new count
 * on the second card.
 */
package com.raldator.clock_in;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.modules.clockin.util.AnimationUtil;
import app.modules.clockin.util.ClickUtil;

import java.util.Calendar;

public class FocusActivity extends BFYBaseActivity {
    public ImageView backButton;
    public ConstraintLayout firstCard;

    public Calendar calendar;
    public String today;

    public TextView targetText, daysText;
    public TextView secondTargetText, secondDaysText;
    public TextView finishTodayButton;

    public TextView dateText;

    public int focusDays;
    public String target;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_focus_clock_in;
    }

    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, FocusActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void initAnylayerShow() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        initViews();

        calendar = Calendar.getInstance();
        // Builds year.month.day with no zero padding; Calendar.MONTH is zero-based, so month index
        // 2 is shown as 3. A tap saves this same string under "today", so the comparison below
        // matches only on the same calendar day.
        today = calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
        dateText.setText(today);

        target = PreferenceUtil.getString("target", "");
        focusDays = PreferenceUtil.getInt("focusDays", 0);
        targetText.setText(target);
        secondTargetText.setText(target);
        daysText.setText(focusDays + "天");

        ClickUtil.addClickEffect(finishTodayButton);

        Log.e("hyh", PreferenceUtil.getString("today", ""));
        Log.e("hyh", "finishToday1 = " + PreferenceUtil.getBoolean("finishToday", false));
        // The "finished" state only counts when it was saved today
        if (today.equals(PreferenceUtil.getString("today", "")) && PreferenceUtil.getBoolean("finishToday", false)) {
            firstCard.setVisibility(View.GONE);
            secondDaysText.setText(focusDays + "天");
            PreferenceUtil.put("finishToday", true);
        } else {
            // Clearing a flag left over from an earlier day makes the button usable again today.
            PreferenceUtil.put("finishToday", false);
        }
        Log.e("hyh", "finishToday1 = " + PreferenceUtil.getBoolean("finishToday", false));
        // The listener is attached only when today is not yet finished, so on a finished day the
        // button has no click handler.
        if (!PreferenceUtil.getBoolean("finishToday", false)) {
            finishTodayButton.setOnClickListener(v -> {
                if (ClickUtil.isFastClick()) return;
                focusDays++;
                Log.e("hyh", "nowFocusDays = " + focusDays);
                // Worked case: with 20 stored days the tap makes 21, the count returns to 0,
                // "hadTarget" is cleared and the finish screen opens.
                if (focusDays == 21) {
                    focusDays = 0;
                    PreferenceUtil.put("hadTarget", false);
                    PreferenceUtil.put("finishToday", false);
                    FinishTargetActivity.startActivity(this,getIntent().getStringExtra("security"));
                    finish();
                } else {
                    firstCard.setAnimation(AnimationUtil.createExitAnimation());
                    firstCard.setVisibility(View.GONE);
                    secondDaysText.setText(focusDays + "天");
                    PreferenceUtil.put("finishToday", true);
                }
                // Both branches save the count and today's date, so after the 21st tap the stored
                // count is 0.
                PreferenceUtil.put("focusDays", focusDays);
                PreferenceUtil.put("today", today);
            });
        }

        backButton.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            finish();
        });
    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * Fills the view fields; initBaseView calls it first because every later step reads these
     * fields.
     */
    public final void initViews() {
        backButton = findViewById(R.id.iv_focus_back_clock_in);

        dateText = findViewById(R.id.tv_focus_title_date_clock_in);

        firstCard = findViewById(R.id.csl_focus_clock_in_1);
        targetText = findViewById(R.id.tv_focus_target_clock_in_1);
        daysText = findViewById(R.id.tv_focus_days_clock_in_1);

        ConstraintLayout secondCard = findViewById(R.id.csl_focus_clock_in_2);
        secondTargetText = findViewById(R.id.tv_focus_target_clock_in_2);
        secondDaysText = findViewById(R.id.tv_focus_days_clock_in_2);

        finishTodayButton = findViewById(R.id.tv_finish_today_clock_in);
    }

}
