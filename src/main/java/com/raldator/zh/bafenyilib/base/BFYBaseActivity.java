/*
 * Abstract Activity base whose onCreate runs the subclass hooks in a fixed order and which
 * forwards every permission result to PermissionUtil, so requests made through PermissionUtil get
 * their callbacks.
 */
package com.raldator.zh.bafenyilib.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.main.core.common.util.PermissionUtil;

/**
 * Base for every screen: onPrepareCreate, then the layout from getBaseLayout, then initBaseView and
 * initAnylayerShow.
 */
public abstract class BFYBaseActivity extends Activity {
    public boolean swipeBackEnable = true;

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        // The layout is set after onPrepareCreate, so that hook cannot look up views; initBaseView
        // can.
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    /**
     * Swipe-back is not available here, so only the flag is kept.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * Returns the content frame, since no swipe-back layout exists.
     */
    public View getSwipeBackLayout() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called after the superclass, so PermissionUtil can find and remove the pending listener
        // for this request code.
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }
}
