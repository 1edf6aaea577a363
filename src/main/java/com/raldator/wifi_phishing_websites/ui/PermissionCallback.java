package com.raldator.wifi_phishing_websites.ui;

/**
 * Told when the asked-for permission is granted.
 */
public interface PermissionCallback {
    void onSuccess();
}
