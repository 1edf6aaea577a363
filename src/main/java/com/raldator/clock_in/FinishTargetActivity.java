/*
 * Shows the goal stored under the "target" preference as a completion screen. Leaving by the back
 * icon or by the system back key opens the target list with the same "security" extra this screen
 * received, so that value survives the round trip.
 */
package com.raldator.clock_in;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.modules.clockin.util.ClickUtil;

public class FinishTargetActivity extends BFYBaseActivity {
    public ImageView backButton;
    public TextView targetText;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_finish_target_clock_in;
    }

    /**
     * Callers must pass the "security" value; it is stored as an intent extra and read again when
     * the user leaves this screen.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, FinishTargetActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void initAnylayerShow() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.iv_finish_back_clock_in);
        backButton.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            TargetListActivity.startActivity(this,getIntent().getStringExtra("security"));
            finish();
        });

        targetText = findViewById(R.id.tv_finish_all_target_clock_in);
        // The stored goal is shown inside corner-bracket quotes; if no goal was saved, the
        // preference default is shown between them.
        targetText.setText("「" + PreferenceUtil.getString("target", "") + "」");
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes this screen first. TargetListActivity.startActivity
        // then picks the next screen and opens FocusActivity instead when "hadTarget" is still
        // true.
        TargetListActivity.startActivity(this,getIntent().getStringExtra("security"));
    }

}
