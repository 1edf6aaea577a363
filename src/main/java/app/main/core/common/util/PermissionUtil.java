package app.main.core.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Asks for runtime permissions and reports whether all were granted. The screen's
 * onRequestPermissionsResult hands the answer back through onRequestPermissionsResult.
 */
public final class PermissionUtil {
    private static final SparseArray<OnPermissionResultListener> PENDING = new SparseArray<>();

    private PermissionUtil() {
    }

    /**
     * Reports true at once when every permission in permissions is granted, else asks for them
     * under requestCode.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode, String permissionName,
                                         String[] permissions, OnPermissionResultListener listener) {
        for (String each : permissions) {
            if (activity.checkSelfPermission(each) != PackageManager.PERMISSION_GRANTED) {
                PENDING.put(requestCode, listener);
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
        listener.onResult(true);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        OnPermissionResultListener listener = PENDING.get(requestCode);
        if (listener == null) {
            return;
        }
        PENDING.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onResult(granted);
    }

    public interface OnPermissionResultListener {
        void onResult(boolean isSuccess);
    }
}
