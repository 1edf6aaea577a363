package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Fire-safety tips; the other Life screens show their own title and text in the same layout.
 */
public class FireContentActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_content;
    }

    public int getTitleText() {
        return R.string.fire_title;
    }

    public int getContentText() {
        return R.string.fire_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_content_title)).setText(getTitleText());
        ((TextView) findViewById(R.id.tv_content_text)).setText(getContentText());
        findViewById(R.id.iv_content_back).setOnClickListener(v -> finish());
    }
}
