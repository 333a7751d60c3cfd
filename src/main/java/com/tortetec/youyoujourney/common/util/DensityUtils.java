/*
 * Converts dp to pixels by forwarding to AppContext.dp2px, which uses the application context.
 */
package com.tortetec.youyoujourney.common.util;

/**
 * dp 与像素换算
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return AppContext.dp2px(dp);
    }
}
