/* Stand-in for utilcode's ActivityUtils under its obfuscated name. */
package g.b.a.a;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class a {
    private a() {
    }

    /**
     * The top activity.
     */
    public static Activity a() {
        return ActivityUtils.getTopActivity();
    }
}
