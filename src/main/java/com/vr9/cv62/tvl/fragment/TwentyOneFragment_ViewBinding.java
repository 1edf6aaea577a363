/*
 * Binds TwentyOneFragment's banner, tile and top spacer from its root view when constructed, and
 * routes tile taps to onViewClicked. The tile's view is kept in fishingView so unbind can detach
 * its listener. unbind nulls the three fragment fields and may run only once; a second call
 * throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;

public class TwentyOneFragment_ViewBinding implements Unbinder {
    public TwentyOneFragment target;

    public View fishingView;

    @UiThread
    public TwentyOneFragment_ViewBinding(final TwentyOneFragment target, View source) {
        this.target = target;

        View view;
        target.banner_twenty_one = Utils.findRequiredViewAsType(source, R.id.banner_twenty_one, "field 'banner_twenty_one'", Banner.class);
        // A single lookup serves both the csl_fishing field and the click method, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.csl_fishing, "field 'csl_fishing' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view is not a ConstraintLayout.
        target.csl_fishing = Utils.castView(view, R.id.csl_fishing, "field 'csl_fishing'", ConstraintLayout.class);
        fishingView = view;
        // ButterKnife's debouncing drops repeat taps until its reset runs on the main thread,
        // before isFastClick is checked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwentyOneFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner_twenty_one = null;
        target.csl_fishing = null;
        target.iv_screen = null;

        // Removing the listener stops taps from reaching the unbound fragment.
        fishingView.setOnClickListener(null);
        fishingView = null;
    }
}
