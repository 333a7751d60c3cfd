/*
 * Checks an identity card number and returns an error message, or an empty string when it passes.
 */
package com.tortetec.youyoujourney.common.util;

import android.text.TextUtils;

/**
 * 输入校验：身份证号；返回错误提示，合法时返回 ""
 */
public class InputValidator {

    /**
     * One weight per position of the first 17 digits; the expected last char is
     * CHECK_CODES[weighted sum mod 11].
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 15 位纯数字，或 18 位（前 17 位数字，末位校验码正确，可为 X）
     */
    public static String checkIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "身份证号不能为空";
        }
        // Trimmed and upper-cased, so surrounding spaces and a lowercase x are accepted.
        String id = idCard.trim().toUpperCase();
        if (id.length() == 15) {
            return id.matches("\\d{15}") ? "" : "身份证号格式不正确";
        }
        // Any other length, or a non-digit among the first 17 chars, gets the length message.
        if (id.length() != 18 || !id.substring(0, 17).matches("\\d{17}")) {
            return "身份证号应为15位或18位";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // E.g. a weighted sum of 123 gives 123 mod 11 = 2, so the last char must be X.
        return CHECK_CODES[sum % 11] == id.charAt(17) ? "" : "身份证号校验码不正确";
    }

    public static String validateIdCard(String idCard) {
        return checkIdCard(idCard);
    }
}
