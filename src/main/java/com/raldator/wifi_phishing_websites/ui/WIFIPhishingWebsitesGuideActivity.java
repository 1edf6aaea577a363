/*
 * Checks the connected Wi-Fi. A tap on the check button asks the static requester for fine
 * location permission. On success, checkWifi matches the current connection's BSSID against the
 * latest scan results and reads the match's capabilities to report encrypted, open, none or
 * unknown. startActivity must store the requester before the activity starts, since the tap
 * handler calls it.
 */
package com.raldator.wifi_phishing_websites.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

/**
 * Checks whether the connected Wi-Fi is open (no encryption, a phishing risk) once the location
 * permission, which reading Wi-Fi details needs, is granted through the requester.
 */
public class WIFIPhishingWebsitesGuideActivity extends BFYBaseActivity {
    /**
     * Not parcelable, so it is handed over here rather than in the intent.
     */
    public static PermissionRequester requester;

    public TextView resultText;

    public static void startActivity(Context context, String security, PermissionRequester permissionRequester) {
        // Each call overwrites this, so the last caller's requester serves whichever guide screen
        // is open.
        requester = permissionRequester;
        Intent intent = new Intent(context, WIFIPhishingWebsitesGuideActivity.class);
        // Read back in initBaseView as the app id passed to the package check.
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_wifi_phishing_websites_guide;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The security notice is hidden only when the package passes verification
        findViewById(R.id.tvSecurity).setVisibility(
                SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security")) ? View.GONE : View.VISIBLE);
        resultText = findViewById(R.id.tv_wifi_result);
        // checkWifi runs only through the callback, that is, only once the requester reports the
        // permission granted.
        findViewById(R.id.tv_wifi_check).setOnClickListener(v -> requester.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                "定位", new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, this::checkWifi));
    }

    @Override
    public void initAnylayerShow() {
    }

    public final void checkWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means no network is connected, which gives the "none" text.
        if (info == null || info.getNetworkId() == -1) {
            resultText.setText(R.string.wifi_none);
            return;
        }
        // Scan results may be stale or empty. If no entry has the connected BSSID, the loop ends
        // and the unknown text is shown.
        for (ScanResult result : wifiManager.getScanResults()) {
            if (result.BSSID != null && result.BSSID.equals(info.getBSSID())) {
                // A capabilities string such as "[WPA2-PSK-CCMP][ESS]" contains WPA and counts as
                // encrypted. "[ESS]" alone matches none of the tokens and is reported as open.
                boolean encrypted = result.capabilities.matches(".*(WEP|WPA|RSN|SAE|EAP|PSK).*");
                resultText.setText(getString(encrypted ? R.string.wifi_encrypted : R.string.wifi_open, result.SSID));
                return;
            }
        }
        resultText.setText(R.string.wifi_unknown);
    }
}
