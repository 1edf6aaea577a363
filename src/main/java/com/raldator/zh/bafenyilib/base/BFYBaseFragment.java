/*
 * Abstract Fragment base that ties Butter Knife bindings to the view lifecycle, binding when the
 * view is created and unbinding when it is destroyed; it also adds require-style getters that
 * throw when detached.
 */
package com.raldator.zh.bafenyilib.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for every tab: binds the view with Butter Knife, then hands on to initBaseView.
 */
public abstract class BFYBaseFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle bundle);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before initBaseView, so bound fields are ready there.
        unbinder = ButterKnife.bind(this, view);
        initBaseView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onViewCreated has run, since unbinder is set only there.
        unbinder.unbind();
    }

    /**
     * Throws IllegalStateException instead of returning null when the fragment is detached.
     */
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
