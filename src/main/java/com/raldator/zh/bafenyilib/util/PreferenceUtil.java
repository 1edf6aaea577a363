/*
 * Static facade over one private SharedPreferences file: typed getters return the stored value or
 * the given default, and each put writes a single key.
 */
package com.raldator.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file; init runs when the app starts.
 */
public final class PreferenceUtil {
    /**
     * Null until init runs, so any get or put before then throws a NullPointerException.
     */
    private static SharedPreferences preferences;

    private PreferenceUtil() {
    }

    public static void init(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("preference_util", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, so a read straight after sees the new value in
        // memory while the file write may still be pending.
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
