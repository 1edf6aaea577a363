/* Stand-in for Butter Knife's runtime (served only as an AAR): view look-ups used by the *_ViewBinding classes. */
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        // The message leaves out the hint about @Nullable and @Optional that Butter Knife appends.
        throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                + "' with ID " + id + " for " + who + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        throw new IllegalStateException("View '" + view.getResources().getResourceEntryName(id) + "' with ID " + id
                + " for " + who + " was of the wrong type " + view.getClass().getName() + ".");
    }
}
