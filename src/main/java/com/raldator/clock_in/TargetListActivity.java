/*
 * Lets the user type or pick a goal and then starts the focus flow. The static starter checks
 * "hadTarget" first and opens FocusActivity directly when a goal exists, so this screen appears
 * only while no goal is active. Saving a goal writes "target", sets "hadTarget" and resets
 * "focusDays" to 0, which FocusActivity then reads. Setup runs in this order: security notice
 * visibility, view lookup, listeners, and finally a posted layout alignment that needs the views
 * already found.
 */
package com.raldator.clock_in;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.modules.clockin.util.ClickUtil;

public class TargetListActivity extends BFYBaseActivity {
    public ImageView backButton;
    public EditText targetInput;
    public TextView nextButton;
    public TextView fastSelect1, fastSelect2, fastSelect3, fastSelect4, fastSelect5, fastSelect6;
    public ConstraintLayout targetSelectTestLayout, targetSelectLayout;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_target_list_clock_in;
    }

    /**
     * The intent is built in both branches but launched only when no goal is stored; otherwise
     * FocusActivity receives the same security value.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, TargetListActivity.class);
        intent.putExtra("security", security);
        if (PreferenceUtil.getBoolean("hadTarget", false)) {
            FocusActivity.startActivity(context, security);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The security notice is hidden only when the package passes verification
        findViewById(R.id.tvSecurity).setVisibility(
                (SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security"))) ?
                        View.GONE : View.VISIBLE
        );

        // findViews must run before setClickListeners and alignTestLayout, which use the fields it
        // fills; calling them first would dereference null fields.
        findViews();

        setClickListeners();

        alignTestLayout();

    }

    @Override
    public void onPrepareCreate() {
    }

    public final void setClickListeners() {
        backButton.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) return;
            finish();
        });

        nextButton.setOnClickListener(v -> {
            // Only an exactly empty string is rejected; input made only of spaces passes and is
            // saved as the goal.
            if (targetInput.getText().toString().equals("")) {
                Toast.makeText(this, "请输入你的目标！", Toast.LENGTH_SHORT).show();
            } else {
                PreferenceUtil.put("target", targetInput.getText().toString());
                // Setting "hadTarget" makes later calls to startActivity skip this screen and open
                // FocusActivity.
                PreferenceUtil.put("hadTarget", true);
                // A new goal restarts the day count from 0.
                PreferenceUtil.put("focusDays", 0);
                FocusActivity.startActivity(this,getIntent().getStringExtra("security"));
                // Finishing removes this screen from the back stack, so backing out of
                // FocusActivity does not return to the input.
                finish();
            }
        });

        fastSelect1.setOnClickListener(v -> {
            // Each quick-pick copies its own label into the input and puts the cursor after the
            // last character; for example, a 4-character label sets the selection to 4.
            targetInput.setText(fastSelect1.getText());
            targetInput.setSelection(fastSelect1.getText().length());
        });
        fastSelect2.setOnClickListener(v -> {
            targetInput.setText(fastSelect2.getText());
            targetInput.setSelection(fastSelect2.getText().length());
        });
        fastSelect3.setOnClickListener(v -> {
            targetInput.setText(fastSelect3.getText());
            targetInput.setSelection(fastSelect3.getText().length());
        });
        fastSelect4.setOnClickListener(v -> {
            targetInput.setText(fastSelect4.getText());
            targetInput.setSelection(fastSelect4.getText().length());
        });
        fastSelect5.setOnClickListener(v -> {
            targetInput.setText(fastSelect5.getText());
            targetInput.setSelection(fastSelect5.getText().length());
        });
        fastSelect6.setOnClickListener(v -> {
            targetInput.setText(fastSelect6.getText());
            targetInput.setSelection(fastSelect6.getText().length());
        });
    }

    // Once laid out, the selection layout takes the position and size of the test layout
    public final void alignTestLayout() {
        // Posting defers the work until after layout, when the test layout's top, width and height
        // have been measured; read any earlier, they would still be 0.
        targetSelectTestLayout.post(new Runnable() {
            @Override
            public void run() {
                // Guards against the selection layout id not being found in the inflated layout.
                if (targetSelectLayout == null) return;
                // The cast requires the selection layout's parent to be a ConstraintLayout.
                // topMargin copies the test layout's top offset within its own parent.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) targetSelectLayout.getLayoutParams();
                params.topMargin = targetSelectTestLayout.getTop();
                params.width = targetSelectTestLayout.getWidth();
                params.height = targetSelectTestLayout.getHeight();
                targetSelectLayout.setLayoutParams(params);
            }
        });
    }

    public final void findViews() {
        backButton = findViewById(R.id.iv_target_list_back_clock_in);

        targetInput = findViewById(R.id.et_target_select_clock_in);

        fastSelect1 = findViewById(R.id.iv_fast_select_1_clock_in);
        fastSelect2 = findViewById(R.id.iv_fast_select_2_clock_in);
        fastSelect3 = findViewById(R.id.iv_fast_select_3_clock_in);
        fastSelect4 = findViewById(R.id.iv_fast_select_4_clock_in);
        fastSelect5 = findViewById(R.id.iv_fast_select_5_clock_in);
        fastSelect6 = findViewById(R.id.iv_fast_select_6_clock_in);

        targetSelectTestLayout = findViewById(R.id.csl_target_select_clock_in_test);
        targetSelectLayout = findViewById(R.id.csl_target_select_clock_in);

        nextButton = findViewById(R.id.tv_target_select_next_clock_in);

        // The press effect is added to the six quick-picks and the next button, but not to the
        // back icon.
        ClickUtil.addClickEffect(fastSelect1);
        ClickUtil.addClickEffect(fastSelect2);
        ClickUtil.addClickEffect(fastSelect3);
        ClickUtil.addClickEffect(fastSelect4);
        ClickUtil.addClickEffect(fastSelect5);
        ClickUtil.addClickEffect(fastSelect6);

        ClickUtil.addClickEffect(nextButton);
    }
}
