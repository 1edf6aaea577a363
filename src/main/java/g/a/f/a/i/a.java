package g.a.f.a.i;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Asks for a permission on the guide's behalf; callback.onSuccess runs once it is granted.
 */
public interface a {
    void a(BFYBaseActivity activity, String permission, String permissionName, String[] permissions, b callback);
}
