/*
 * Builds the perpetual calendar screen from a layout. The constructor inflates it and finds the
 * notice and list views, and init must be called afterwards. init sets the notice's visibility
 * from a package check and attaches a new adapter for the activity.
 */
package com.raldator.perpetual_calendar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.perpetual_calendar.R;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * The perpetual calendar: the security notice above the calendar's rows.
 */
public class PerpetualCalendarPosterView extends LinearLayout {
    public final View tvSecurity;
    public final RecyclerView recyclerView;

    public PerpetualCalendarPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This inflates into this vertical view itself, so the layout's children sit directly
        // under it; the two lookups below depend on this step.
        inflate(context, R.layout.view_perpetual_calendar_poster, this);
        tvSecurity = findViewById(R.id.tvSecurity);
        recyclerView = findViewById(R.id.rv_perpetual_calendar);
    }

    public void init(BFYBaseActivity activity, String appId) {
        // The security notice is hidden only when the package passes verification
        tvSecurity.setVisibility(SecurityVerify.securityPackageName(activity.getPackageName(), appId) ? View.GONE : View.VISIBLE);
        // A new adapter is made on each call, so calling init again replaces the list's rows.
        recyclerView.setAdapter(new PerpetualCalendarAdapter(activity));
    }
}
