/*
 * Binds TodayFragment's calendar poster view from its root view when constructed, and clears that
 * field again in unbind. unbind may run only once; a second call throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.perpetual_calendar.ui.PerpetualCalendarPosterView;
import com.vr9.cv62.tvl.R;

public class TodayFragment_ViewBinding implements Unbinder {
    public TodayFragment target;

    @UiThread
    public TodayFragment_ViewBinding(TodayFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing from source or the view is not a
        // PerpetualCalendarPosterView.
        target.perpetualCalendarPosterView = Utils.findRequiredViewAsType(source, R.id.perpetualCalendarPosterView, "field 'perpetualCalendarPosterView'", PerpetualCalendarPosterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fragment's field be cleared after this.target is set to null.
        TodayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.perpetualCalendarPosterView = null;
    }
}
