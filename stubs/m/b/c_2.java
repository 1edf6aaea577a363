/* Stand-in for jsoup's entry point under its obfuscated name; hands on to org.jsoup. */
package m.b;

import m.b.i.i_2;

import org.jsoup.Jsoup;

import java.io.IOException;

public final class c_2 {
    private final String url;

    private c_2(String url) {
        this.url = url;
    }

    /**
     * A connection to url.
     */
    public static c_2 a(String url) {
        return new c_2(url);
    }

    /**
     * Loads and parses the page.
     */
    public i_2 get() throws IOException {
        return new i_2(Jsoup.connect(url).get());
    }
}
