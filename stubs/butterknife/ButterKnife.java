/* Stand-in for Butter Knife's runtime (served only as an AAR): finds and runs the target's *_ViewBinding. */
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /**
     * Builds TargetClass_ViewBinding(target, source); a target without one gets Unbinder.EMPTY.
     */
    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            Class<?> bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
            return (Unbinder) bindingClass.getConstructor(targetClass, View.class).newInstance(target, source);
        } catch (ClassNotFoundException e) {
            return Unbinder.EMPTY;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding instance.", e);
        }
    }
}
