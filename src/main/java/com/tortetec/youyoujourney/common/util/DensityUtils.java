package com.tortetec.youyoujourney.common.util;

import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * AppUtils.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
