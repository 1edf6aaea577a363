/* Stand-in for jsoup's Elements under its obfuscated name. */
package m.b.k;

import m.b.i.i_2;

import java.util.ArrayList;
import java.util.StringJoiner;

public final class c_2 extends ArrayList<i_2> {
    /**
     * The elements' texts, joined by spaces.
     */
    public String d() {
        StringJoiner text = new StringJoiner(" ");
        for (i_2 element : this) {
            text.add(element.G());
        }
        return text.toString();
    }
}
