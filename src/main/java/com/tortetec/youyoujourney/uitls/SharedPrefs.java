/*
 * Wraps the app's private "config" SharedPreferences. The file is opened from whichever Context
 * first reaches a method and is then cached in a static field. Values for userid and user_type are
 * encrypted with AesCipher and Base64-encoded on write, then decoded and decrypted on read; every
 * other key is stored as given. The overloads without a Context use AppUtils.getAppContext(), and
 * all writes use commit(), which blocks until the data is saved.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tortetec.youyoujourney.uitls.crypto.Base64;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserInfoBean;

public class SharedPrefs {

    /**
     * Shared by every method; once it is set, any Context passed in later is ignored.
     */
    private static SharedPreferences prefs;

    public static Boolean getBooleanPref(Context ctx, String key,
                                         Boolean defaultValue) {
        if (prefs == null) {
            prefs = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }

        return prefs.getBoolean(key, defaultValue);
    }


    //清除用户信息
    public static void clearUserInfo() {
        // These calls go through putStringPref, so userid and user_type take the encryption path
        // even for an empty value.
        putStringPref("userid", "");
        putStringPref("user_type", "");
        putStringPref("user_state", "");

        if (prefs == null) {
            prefs = AppUtils.getAppContext().getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        // The remaining fields are batched in one editor and saved by a single commit.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_photo", "");
        editor.putString("user_mobile", "");
        editor.putString("user_sex", "");
        editor.putString("user_username", "");
        editor.putString("user_yyid", "");
        editor.putString("user_edit_flag", "");
        //标识首次登入
        editor.putBoolean("is_first_enter", false);
        editor.commit();
    }

    public static void putIntPref(Context ctx, String key, int value) {

        if (prefs == null) {
            prefs = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }

        prefs.edit().putInt(key, value).commit();

    }


    public static void putStringPref(Context ctx, String key, String value) {

        if (prefs == null) {
            prefs = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }

        // Only these two keys are encrypted, and getStringPref decrypts the same two keys, so both
        // lists must match.
        if ("userid".equals(key) || "user_type".equals(key)) {
            //只对用户id 和 用户类型 user_type 加密后再base64编码
            try {
                value = AesCipher.encrypt(AppUtils.getStringRes(R.string.string_aes_vi),
                        value);
                value = Base64.encode(value.getBytes());
            } catch (Exception e) {
                // If either step throws, the value as transformed so far is still stored below.
                e.printStackTrace();
            }
        }

        prefs.edit().putString(key, value).commit();
    }


    public static void putBooleanPref(Context ctx, String key, boolean value) {

        if (prefs == null) {
            prefs = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }

        prefs.edit().putBoolean(key, value).commit();
    }

    //保存用户的信息
    public static void saveUserInfo(UserInfoBean info) {

        if (prefs == null) {
            prefs = AppUtils.getAppContext().getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Writes go straight to the editor and bypass putStringPref, so nothing here is encrypted;
        // userid and user_type are not set here.
        editor.putString("user_photo", info.photo);
        editor.putString("user_mobile", info.mobile);
        editor.putString("user_sex", String.valueOf(info.sex));
        editor.putString("user_username", info.username);
        editor.putString("user_yyid", info.yyid);
        editor.putString("user_edit_flag", info.editflag);
        editor.putString("user_state", info.state);

        editor.commit();
    }


    public static void putIntPref(String key, int value) {
        putIntPref(AppUtils.getAppContext(), key, value);
    }


    public static void putStringPref(String key, String value) {
        putStringPref(AppUtils.getAppContext(), key, value);
    }


    public static void putBooleanPref(String key, boolean value) {
        putBooleanPref(AppUtils.getAppContext(), key, value);
    }

    public static int getIntPref(Context ctx, String key, int defaultValue) {

        if (prefs == null) {
            prefs = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }

        return prefs.getInt(key, defaultValue);
    }


    public static int getIntPref(String key, int defaultValue) {
        return getIntPref(AppUtils.getAppContext(), key, defaultValue);
    }


    //userid 和 user_type 的取值需要解密
    public static String getStringPref(Context ctx, String key,
                                       String defaultValue) {

        if (prefs == null) {
            prefs = ctx.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }

        String value = prefs.getString(key, defaultValue);

        // For these two keys, an empty result returns "". A non-empty default for a missing key is
        // itself decoded and decrypted, and any failure also returns "".
        if ("userid".equals(key) || "user_type".equals(key)) {
            //只对用户id 和 用户类型 user_type 解密

            if (TextUtils.isEmpty(value)) {
                value = "";
            } else {
                try {
                    //base64编码的取值需要解码，接着取值再解密
                    //base64编码的取值作解码
                    byte[] res = Base64.decode(value);
                    value = AesCipher.decrypt(AppUtils.getStringRes(R.string.string_aes_vi),
                            new String(res));
                } catch (Exception e) {
                    value = "";
                }
            }

        }

        return value;
    }


    public static String getString(String key, String defaultValue) {
        // An alias of getStringPref, so the same decryption applies.
        return getStringPref(key, defaultValue);
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        return getStringPref(ctx, key, defaultValue);
    }

    public static String getStringPref(String key, String defaultValue) {
        return getStringPref(AppUtils.getAppContext(), key, defaultValue);
    }


    //是否普通用户
    public static boolean isNormalUser() {
        // True unless the decrypted user_type is exactly "1", so an empty or undecryptable type
        // counts as a normal user.
        return !getStringPref("user_type", "0").equals("1");
    }


}
