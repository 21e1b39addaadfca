/*
 * Reads and writes strings, booleans and ints in one private SharedPreferences file, with one
 * overload of put and get per type.
 */
package com.garnevel.cn.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnevel.cn.base.AppApplication;

/**
 * App settings and the stored user, kept in one SharedPreferences file.
 */
public class SaveUtils {
    public static final String IS_LOGIN = "is_login";
    public static final String IS_OPEN_VIP = "is_open_vip";
    private static final String NAME = "garnevel_config";

    /**
     * Looked up on each call, so AppApplication.mContext must be set before the first use.
     */
    private static SharedPreferences sp() {
        return AppApplication.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putPreferences(String key, String value) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // following get already sees it.
        sp().edit().putString(key, value).apply();
    }

    public static void putPreferences(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putPreferences(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static String getPreferences(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getPreferences(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when a key was stored as a different type.
     */
    public static int getPreferences(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
