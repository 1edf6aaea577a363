/*
 * Tests the twenty-one tab on MainActivity: its banner of module pictures and the WiFi phishing
 * guide. The banner test taps each picture, checks which module starts, and lets 2.5 s pass so the
 * picture turns invisible as the banner moves on. It also checks the width csl_fishing takes from
 * the banner and that rebuilding the tab view keeps three pages. The guide tests fake the
 * connection and scan results through Robolectric shadows and read resultText with location
 * granted or denied.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.Screens.next;
import static com.vr9.cv62.tvl.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.clock_in.TargetListActivity;
import com.raldator.fitness_clock_in.FitnessActivity;
import com.raldator.quit_smoking_clock_in.QuitSmokingActivity;
import com.raldator.wifi_phishing_websites.ui.WIFIPhishingWebsitesGuideActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class TwentyOneTest {
    @Rule
    public final Screens.Almanac almanac = new Screens.Almanac();
    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private WIFIPhishingWebsitesGuideActivity openGuide() {
        tap(main.findViewById(R.id.tv_tab_twenty_one));
        tap(main.findViewById(R.id.csl_fishing));
        return next(main, WIFIPhishingWebsitesGuideActivity.class);
    }

    /**
     * Fakes a connection with the given network id, plus one scan result with the given
     * capabilities, then taps the check and returns the result text. A network id of -1 must give
     * the no-WiFi text.
     */
    private static String check(WIFIPhishingWebsitesGuideActivity guide, int networkId, String capabilities) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(networkId);
        // The connection and the scan result share a BSSID, so the scan result pairs with the
        // current connection.
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        ScanResult result = new ScanResult();
        result.SSID = "Cafe";
        result.BSSID = "02:00:00:00:00:01";
        result.capabilities = capabilities;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        tap(guide.findViewById(R.id.tv_wifi_check));
        return guide.resultText.getText().toString();
    }

    @Test
    public void bannerMovesOnAndEachPictureOpensItsModule() {
        tap(main.findViewById(R.id.tv_tab_twenty_one));
        ViewGroup banner = main.findViewById(R.id.banner_twenty_one);
        Class<?>[] modules = {TargetListActivity.class, FitnessActivity.class, QuitSmokingActivity.class};
        // Page i opens modules[i]: 0 the target list, 1 fitness, 2 quit smoking.
        for (int page = 0; page < modules.length; page++) {
            View picture = banner.getChildAt(page);
            assertEquals(View.VISIBLE, picture.getVisibility());
            tap(picture);
            assertEquals(modules[page].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // After 2500 ms the banner has turned past the tapped picture, leaving it INVISIBLE.
            // After three turns the first picture shows again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertEquals(View.INVISIBLE, picture.getVisibility());
        }
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        int width = banner.getChildAt(0).getWidth();
        assertTrue(width > 0);
        // The banner picture's measured width is copied to the layout width of csl_fishing.
        assertEquals(width, main.findViewById(R.id.csl_fishing).getLayoutParams().width);

        Fragment tab = main.getFragmentManager().findFragmentById(R.id.fl_main_container);
        // Detaching and reattaching rebuilds the fragment's view, and the banner must still hold
        // exactly three pages.
        main.getFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getFragmentManager().beginTransaction().attach(tab).commitNow();
        assertEquals(modules.length, ((ViewGroup) main.findViewById(R.id.banner_twenty_one)).getChildCount());
    }

    @Test
    public void guideTellsOpenEncryptedAndNoWifiOnceLocationIsGranted() {
        // Granting ACCESS_FINE_LOCATION first lets the check run with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WIFIPhishingWebsitesGuideActivity guide = openGuide();
        // "[ESS]" alone carries no security flags and gives 未加密, while a WPA2 entry gives 已加密.
        assertTrue(check(guide, 1, "[ESS]").contains("未加密"));
        assertTrue(check(guide, 1, "[WPA2-PSK-CCMP][ESS]").contains("已加密"));
        assertEquals(guide.getString(R.string.wifi_none), check(guide, -1, "[ESS]"));
    }

    @Test
    public void deniedLocationShowsTheToast() {
        WIFIPhishingWebsitesGuideActivity guide = openGuide();
        tap(guide.findViewById(R.id.tv_wifi_check));
        // Without the grant, the check asks for the permission with request code 130; the test
        // then passes a denial back by hand.
        assertEquals(130, shadowOf(guide).getLastRequestedPermission().requestCode);
        guide.onRequestPermissionsResult(130, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到设置-应用-权限管理中开启定位权限", ShadowToast.getTextOfLatestToast());
        // After the denial, resultText stays empty.
        assertEquals("", guide.resultText.getText().toString());
    }
}
