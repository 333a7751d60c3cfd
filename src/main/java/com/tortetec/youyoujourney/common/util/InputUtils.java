/*
 * Hides the soft keyboard for the given view by forwarding to CommonUtils.hideSoftKeyboard.
 */
package com.tortetec.youyoujourney.common.util;

import android.content.Context;
import android.view.View;

import com.tortetec.youyoujourney.uitls.CommonUtils;

/**
 * 输入法工具
 */
public class InputUtils {

    public static void hideSoftInput(Context context, View view) {
        CommonUtils.hideSoftKeyboard(context, view);
    }
}
