/* Stand-in for jsoup's Element under its obfuscated name; hands on to org.jsoup. */
package m.b.i;

import org.jsoup.nodes.Element;

public final class i_2 {
    private final Element element;

    public i_2(Element element) {
        this.element = element;
    }

    /**
     * The elements of that class; a whole class attribute may be given.
     */
    public m.b.k.c_2 f(String className) {
        m.b.k.c_2 found = new m.b.k.c_2();
        for (Element each : element.getElementsByClass(className)) {
            found.add(new i_2(each));
        }
        return found;
    }

    /**
     * The element's text.
     */
    public String G() {
        return element.text();
    }
}
