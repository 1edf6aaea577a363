/* Stand-in for utilcode's SizeUtils under its obfuscated name. */
package g.b.a.a;

import android.content.res.Resources;

public final class n_2 {
    private n_2() {
    }

    /**
     * dp to px.
     */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
