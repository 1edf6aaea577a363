/* Stand-in for utilcode's TimeUtils under its obfuscated name. */
package g.b.a.a;

import java.util.Date;

public final class q {
    private q() {
    }

    /**
     * Milliseconds to a Date.
     */
    public static Date b(long millis) {
        return new Date(millis);
    }
}
