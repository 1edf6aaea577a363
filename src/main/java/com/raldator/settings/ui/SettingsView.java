package com.raldator.settings.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldator.security.SecurityVerify;
import com.vr9.cv62.tvl.R;

import java.util.List;

/**
 * The settings screen: the app's icon on its colour, then a row per entry and a keep-alive row;
 * a tap on a row shows its text.
 */
public class SettingsView extends LinearLayout {
    public final View tvSecurity;
    public final ImageView iconView;
    public final LinearLayout rowsLayout;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_settings, this);
        tvSecurity = findViewById(R.id.tvSecurity);
        iconView = findViewById(R.id.iv_settings_icon);
        rowsLayout = findViewById(R.id.ll_settings_rows);
    }

    /**
     * gearDataList holds {title, text} pairs.
     */
    public void init(String appId, Integer iconRes, Integer colorRes, String keepAliveText, List<String[]> gearDataList) {
        // The security notice is hidden only when the package passes verification
        tvSecurity.setVisibility(SecurityVerify.securityPackageName(getContext().getPackageName(), appId) ? View.GONE : View.VISIBLE);
        iconView.setImageResource(iconRes);
        iconView.setBackgroundColor(getContext().getColor(colorRes));
        rowsLayout.removeAllViews();
        for (String[] gearData : gearDataList) {
            addRow(gearData[0], gearData[1]);
        }
        addRow(getContext().getString(R.string.settings_keep_alive), keepAliveText);
    }

    private void addRow(String title, String text) {
        TextView row = (TextView) inflate(getContext(), R.layout.item_settings_row, null);
        row.setText(title);
        row.setOnClickListener(v -> new AlertDialog.Builder(getContext()).setTitle(title).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show());
        rowsLayout.addView(row);
    }
}
