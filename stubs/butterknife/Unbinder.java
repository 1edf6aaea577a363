/* Stand-in for Butter Knife's runtime (served only as an AAR): what a binding returns. */
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> {
    };

    void unbind();
}
