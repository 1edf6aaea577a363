/*
 * Shows a perpetual calendar poster view, set up in finishCreateView with the host activity and an
 * app id.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.raldator.perpetual_calendar.ui.PerpetualCalendarPosterView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class TodayFragment extends BaseFragment {


    @BindView(R.id.perpetualCalendarPosterView)
    public PerpetualCalendarPosterView perpetualCalendarPosterView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The cast needs a host that is a BFYBaseActivity; any other host throws
        // ClassCastException.
        perpetualCalendarPosterView.init((BFYBaseActivity) requireActivity(), "YOUR_APP_ID");
    }
}
