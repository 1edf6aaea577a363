/*
 * Launches the app through the launcher intent the package manager reports, follows the splash to
 * the screen it starts, waits for the calendar's first fetch and prints the visible view tree to
 * standard output. It asserts nothing.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import almanac.AlmanacServer;

import com.raldator.perpetual_calendar.ui.PerpetualCalendarAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric from its launcher, as the manifest names it, with the almanac
 * stand-in server behind the calendar, and prints what the main screen holds. Run it with
 * mvn test -Dtest=AppStart (ordinary test runs leave it out).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AlmanacServer server = new AlmanacServer();
        // This must be set before the launcher is built, so the main screen's calendar fetches
        // from the local server.
        PerpetualCalendarAdapter.almanacUrl = server.url();
        Context app = RuntimeEnvironment.getApplication();
        // Reading the launcher from the package manager follows whatever the manifest declares
        // instead of naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // A second of looper time lets the splash run its delayed start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building the next screen with the splash's own intent keeps any extras it carries.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // A filled tv_yi shows that the almanac data has arrived.
        Screens.waitFor(() -> ((TextView) main.findViewById(R.id.tv_yi)).length() > 0);
        System.out.println(launcher.getSimpleName() + " -> " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews are printed with their text in quotes, and other views by class name only.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
