/*
 * Base class for the app's fragments, holding the same helpers as BaseActivity. It inflates
 * getLayoutId without attaching the view and routes initBaseView to the subclass's
 * finishCreateView. It keeps at most one EventBus listener, set when the fragment first registers.
 * It also provides two press-shrink variants (94% and 96%), click binding through the host
 * activity, and a top spacer height stored under the same "screenTopH" key as BaseActivity, so a
 * value measured by either one is reused by both.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.main.core.common.util.event.MessageEvent;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.smarx.notchlib.NotchScreenManager;
import com.blankj.utilcode.util.SizeUtils;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {
    /**
     * Holds only one listener, assigned together with the first registration in createEventBus.
     */
    public OnEventBusListener onEventBusListener;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Shared by all BaseFragment subclasses, so a click in one fragment can mark a click in
     * another as fast within 500 ms.
     */
    public static long lastClickTime;

    /**
     * 判断是否点击快
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Same 500 ms window as BaseActivity: a repeat inside it returns true and leaves the
        // stored time unchanged.
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle bundle) {
        finishCreateView(bundle);
    }

    /**
     * Static, so it can post without a fragment instance; each subscriber registered on the
     * default bus receives the event.
     */
    public static void postEventBus(int what, Object data) {
        EventBus.getDefault().post(new MessageEvent(what, data));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract void finishCreateView(Bundle state);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, not onDestroyView, so events still arrive while the
        // view is torn down and the fragment object lives on.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Gets the listener stored by the first createEventBus call on this fragment.
        onEventBusListener.onMessageEvent(event);
    }

    public void createEventBus(OnEventBusListener onEventBusListener) {
        // A later call while already registered leaves the first listener in place and ignores the
        // new one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
    //endregion

    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks to 94% while pressed; returning false leaves click handling to
                        // the view.
                        view.animate().scaleX(0.94f).scaleY(0.94f).setDuration(50).start();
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

    public void addScaleTouch2(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Same as addScaleTouch but shrinks only to 96%.
                        view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(50).start();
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

    public void addClick(@IdRes int[] viewIds, BaseFragment.ClickListener onClickListener) {
        for (@IdRes int viewId : viewIds) {
            // Ids are looked up in the host activity's view tree, so this needs an attached
            // fragment with its view already in that tree.
            requireActivity().findViewById(viewId).setOnClickListener(onClickListener::onClick);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }

    public void setStatusHeight(View root) {
        // A positive cached value skips the notch query; 0 means not yet measured.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            root.setLayoutParams(layoutParams);
            return;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        NotchScreenManager.getInstance().setDisplayInNotch(requireActivity());
        NotchScreenManager.getInstance().getNotchInfo(requireActivity(), value -> {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // Same rule as BaseActivity: the first notch rectangle's bottom, or 10 dp when there
            // is no notch data.
            if (value.hasNotch && value.notchRects.size() > 0) {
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
