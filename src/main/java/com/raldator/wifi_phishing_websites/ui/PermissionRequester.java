package com.raldator.wifi_phishing_websites.ui;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Asks for a permission on the guide's behalf; callback.onSuccess runs once it is granted.
 */
public interface PermissionRequester {
    void requestPermission(BFYBaseActivity activity, String permission, String permissionName, String[] permissions, PermissionCallback callback);
}
