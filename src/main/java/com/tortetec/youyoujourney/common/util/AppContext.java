/*
 * Static helpers that forward to AppUtils and CommonUtils using the application context: two
 * context getters, four dp-to-pixel names that all reach CommonUtils.dipToPx, a toast and an
 * activity launcher.
 */
package com.tortetec.youyoujourney.common.util;

import android.content.Context;
import android.content.Intent;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

/**
 * 旧界面使用的应用上下文工具，委托给 uitls.AppUtils
 */
public class AppContext {

    public static Context getContext() {
        return AppUtils.getAppContext();
    }

    public static Context get() {
        return AppUtils.getAppContext();
    }

    public static int dp2px(float dp) {
        return CommonUtils.dipToPx(getContext(), dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static void showToast(String msg) {
        AppUtils.showToastSafely(msg);
    }

    /**
     * 以应用上下文启动界面（加 NEW_TASK 标志）
     */
    public static void startActivity(Intent intent) {
        // Needed because the start comes from the application context, not an activity; note this
        // changes the caller's intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
