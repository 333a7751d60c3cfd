/*
 * Static wrappers that forward to SharedPrefs, with or without a Context argument. putValue picks
 * the typed setter from the value's runtime class. Several names are aliases of each other.
 */
package com.tortetec.youyoujourney.common.util;

import android.content.Context;

import com.tortetec.youyoujourney.domain.UserInfoBean;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

/**
 * 旧界面使用的偏好设置工具，委托给 uitls.SharedPrefs（同一个 "config" 文件，userid/user_type 同样加密）
 */
public class PrefsUtils {

    public static String getString(Context ctx, String key, String defValue) {
        return SharedPrefs.getStringPref(ctx, key, defValue);
    }

    public static String getString(String key, String defValue) {
        return SharedPrefs.getStringPref(key, defValue);
    }

    public static String readString(String key, String defValue) {
        return SharedPrefs.getStringPref(key, defValue);
    }

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return SharedPrefs.getBooleanPref(ctx, key, defValue);
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPrefs.putStringPref(ctx, key, value);
    }

    public static void putString(String key, String value) {
        SharedPrefs.putStringPref(key, value);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPrefs.putBooleanPref(ctx, key, value);
    }

    public static void putInt(Context ctx, String key, int value) {
        SharedPrefs.putIntPref(ctx, key, value);
    }

    public static void putInt(String key, int value) {
        SharedPrefs.putIntPref(key, value);
    }

    /**
     * 按值的类型保存：Boolean、Integer，其余按字符串
     */
    public static void putValue(Context ctx, String key, Object value) {
        // E.g. Boolean true is stored as a boolean and Integer 5 as an int, but Long 5L falls
        // through and is stored as the string "5".
        if (value instanceof Boolean) {
            putBoolean(ctx, key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(ctx, key, (Integer) value);
        } else {
            // A null value is stored as an empty string; the key is not removed.
            putString(ctx, key, value == null ? "" : String.valueOf(value));
        }
    }

    public static void put(Context ctx, String key, Object value) {
        putValue(ctx, key, value);
    }

    public static void saveUserInfo(UserInfoBean info) {
        SharedPrefs.saveUserInfo(info);
    }
}
