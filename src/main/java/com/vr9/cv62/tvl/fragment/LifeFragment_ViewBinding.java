/*
 * Wires LifeFragment's four tiles to its onViewClicked when constructed with the fragment and its
 * root view. Each tile's view is kept in a field so unbind can detach its listener later. unbind
 * may run only once; a second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class LifeFragment_ViewBinding implements Unbinder {
    public LifeFragment target;

    public View festivalView;
    public View fireView;
    public View nutritionView;
    public View firstAidView;

    @UiThread
    public LifeFragment_ViewBinding(final LifeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // not in source.
        view = Utils.findRequiredView(source, R.id.iv_life_festival, "method 'onViewClicked'");
        festivalView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on
        // the main thread; isFastClick in the fragment adds a second, 500 ms filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_fire, "method 'onViewClicked'");
        fireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_nutrition, "method 'onViewClicked'");
        nutritionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csl_first_aid, "method 'onViewClicked'");
        firstAidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks bindings that were already cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners stops taps from reaching a fragment whose bindings are gone.
        festivalView.setOnClickListener(null);
        festivalView = null;
        fireView.setOnClickListener(null);
        fireView = null;
        nutritionView.setOnClickListener(null);
        nutritionView = null;
        firstAidView.setOnClickListener(null);
        firstAidView = null;
    }
}
