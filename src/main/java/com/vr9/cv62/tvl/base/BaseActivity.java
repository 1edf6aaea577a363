/*
 * Base class for the app's activities. It supplies the layout from getLayout and sets up the
 * window in initBaseView: swipe-back off, screen kept on, then the subclass's initView. It then
 * registers this activity with the default EventBus and fans each MessageEvent out to a list of
 * listeners; code 1 closes every activity except SplashActivity. It also holds helpers for click
 * binding, a press-shrink animation and a top spacer whose height is cached in preferences under
 * "screenTopH".
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import app.main.core.common.util.event.MessageEvent;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.smarx.notchlib.NotchScreenManager;
import com.blankj.utilcode.util.SizeUtils;
import com.vr9.cv62.tvl.SplashActivity;

import g.f.a.h_2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Listeners are called in the order they were added; one added twice runs twice per event.
     */
    public ArrayList<OnEventBusListener> onEventBusListeners = new ArrayList<>();//消息监听集合

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @LayoutRes
    public abstract int getLayout();

    /**
     * Static, so one timestamp is shared by every BaseActivity instance; BaseFragment keeps its
     * own.
     */
    public static long lastClickTime;

    /**
     * 判断是否点击快
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: a click at 1000 ms stores 1000, one at 1300 (diff 300) returns true without
        // storing, one at 1600 (diff 600) returns false and stores 1600. Math.abs also treats a
        // clock step back under 500 ms as fast.
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initView runs before the base listener is added below, so listeners a subclass adds
        // there are called first.
        initView(savedInstanceState);
        getSwipeBackLayout();
        h_2.b(getWindow());
        createEventBus(event -> {
            // Code 1 acts as a close-all signal for every activity except the splash screen.
            if (event.getCode() == 1) {
                if (!(BaseActivity.this instanceof SplashActivity))
                    finish();
            }
        });
    }

    @Override
    public void initAnylayerShow() {

    }

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this destroyed activity and stop
        // delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //region EventBus
    public void postEventBus(int what, Object data) {
        EventBus.getDefault().post(new MessageEvent(what, data));
    }

    /**
     * Delivered on the main thread; the size is re-read each pass, so a listener added during
     * dispatch is also called for this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        for (int i = 0; i < onEventBusListeners.size(); i++) {
            onEventBusListeners.get(i).onMessageEvent(event);
        }
    }

    public void createEventBus(OnEventBusListener onEventBusListener) {
        // Registration happens once per instance, so repeated calls only append listeners.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onEventBusListeners.add(onEventBusListener);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    //endregion

    public void addClick(@IdRes int[] viewIds, BaseActivity.ClickListener onClickListener) {
        for (@IdRes int viewId : viewIds) {
            // Each id must exist in the current content view, otherwise findViewById yields null
            // and setOnClickListener throws.
            findViewById(viewId).setOnClickListener(onClickListener::onClick);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * Shrinks the view to 92% on press and restores it on release or cancel. Returning false
     * leaves the event to the view's own click handling.
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    public void setStatusHeight(View root) {
        // A positive cached value means the height was measured before, so the notch query is
        // skipped; 0, the default, means not yet measured.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            root.setLayoutParams(layoutParams);
            return;
        }
        // Otherwise the window is allowed to draw into the notch area and the notch is queried
        // asynchronously, so root keeps its current height until the callback runs.
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, value -> {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // The height comes from the first rectangle in value.notchRects only when
            // value.hasNotch is set and the list is non-empty. Otherwise SizeUtils.dp2px(10.0f) is
            // stored and used.
            if (value.hasNotch && value.notchRects.size() > 0) {
                // The bottom edge of the first notch rectangle, in pixels, becomes the spacer
                // height.
                layoutParams.height = value.notchRects.get(0).bottom;
                PreferenceUtil.put("screenTopH", layoutParams.height);
            } else {
                PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10.0f));
                layoutParams.height = SizeUtils.dp2px(10.0f);
            }
            root.setLayoutParams(layoutParams);
        });
    }

}
