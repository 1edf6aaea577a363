/*
 * Creates a fitness item with a name the user types and opens its check-in screen. On next, a
 * non-empty name is stored in Realm as a new FitnessItem with 0 days and the current time.
 * ClockInActivity is then started with that name as "now_fitness_target", and this screen
 * finishes.
 */
package com.raldator.fitness_clock_in;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.modules.fitness.ButtonTouchListener;
import app.modules.fitness.ScreenUtil;
import app.modules.fitness.model.FitnessItem;

import io.realm.Realm;

public class CustomActivity extends BFYBaseActivity {
    public EditText nameInput;
    public TextView nextButton;

    /**
     * Opened in initBaseView and closed in onDestroy; every write on this screen goes through it.
     */
    public Realm realm;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_custom_fitness_clock_in;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        nameInput = findViewById(R.id.et_custom);
        nextButton = findViewById(R.id.tv_next);

        setSwipeBackEnable(false);
        nextButton.setOnTouchListener(new ButtonTouchListener());

        ScreenUtil.adapt(CustomActivity.this,findViewById(R.id.iv_screen));

        realm = Realm.getDefaultInstance();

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
        nextButton.setOnClickListener(this::onNextClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    private void onBackClick(View view) {
        Activity act = ActivityUtils.getTopActivity();
        if (act instanceof CustomActivity) {
            // The keyboard is hidden only while this screen is on top, but the screen finishes
            // either way.
            KeyboardUtils.hideSoftInput(CustomActivity.this);
        }
        finish();
    }

    private void onNextClick(View view) {
        Activity act = ActivityUtils.getTopActivity();
        // Returns early when a ClockInActivity is already on top, so a second tap after the launch
        // does not store another item.
        if (act instanceof ClockInActivity) return;
        String text = nameInput.getText().toString();
        // Only an exactly empty name is refused.
        if ("".equals(text)) {
            ToastUtils.showLong("您尚未输入任何健身项目！");
            return;
        }
        FitnessItem item = new FitnessItem(text,0, System.currentTimeMillis());
        realm.beginTransaction();
        realm.copyToRealm(item);
        realm.commitTransaction();
        Intent intent = new Intent(this, ClockInActivity.class);
        // ClockInActivity looks the item up by this exact name, so it must match the stored one.
        intent.putExtra("now_fitness_target", text);
        KeyboardUtils.hideSoftInput(CustomActivity.this);
        startActivity(intent);
        this.finish();
    }
}
