/*
 * Thin static wrappers over CommonUtils for dp conversion, formatting second-based timestamp
 * strings, number parsing and hiding the keyboard. Two pieces of logic are its own: grouping the
 * digits of a number string, and computing an age from a birthday. Several methods are aliases of
 * one another.
 */
package com.tortetec.youyoujourney.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.Calendar;

/**
 * 旧界面使用的日期、数字与输入法工具；服务端时间为秒级时间戳字符串
 */
public class DateUtil {

    public static int dip2px(Context context, float dp) {
        return CommonUtils.dipToPx(context, dp);
    }

    public static String format(String seconds, String pattern) {
        return CommonUtils.formatSecondsWithPattern(seconds, pattern);
    }

    public static String formatDate(String seconds) {
        // Each date helper only picks a pattern; parsing the seconds string is left to
        // CommonUtils.
        return format(seconds, "yyyy-MM-dd");
    }

    public static String formatDateTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当天的日期字符串，用于比较是否同一天
     */
    public static String toDay(String seconds) {
        return formatDate(seconds);
    }

    /**
     * 整数部分每 groupSize 位插入分隔符，如 ("1234567.5", 3, ",") 得 "1,234,567.5"
     */
    public static String formatNumber(String number, int groupSize, String separator) {
        // Null or empty input gives "0", not an empty string.
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        String intPart = number;
        String rest = "";
        // Only the first dot splits; everything from it on, dot included, is appended back
        // unchanged.
        int dot = number.indexOf('.');
        if (dot >= 0) {
            intPart = number.substring(0, dot);
            rest = number.substring(dot);
        }
        String sign = "";
        // The minus is removed before grouping so it is not counted as a digit: "-123456" gives
        // -123,456, not -,123,456.
        if (intPart.startsWith("-")) {
            sign = "-";
            intPart = intPart.substring(1);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intPart.length(); i++) {
            // A separator goes before index i when the digits left from i are a multiple of
            // groupSize; e.g. 1234567 with 3 puts one before 2 and one before 5, giving 1,234,567.
            // A groupSize of 0 or less disables grouping.
            if (i > 0 && groupSize > 0 && (intPart.length() - i) % groupSize == 0) {
                sb.append(separator);
            }
            sb.append(intPart.charAt(i));
        }
        return sign + sb.toString() + rest;
    }

    public static String formatMoney(String money, int groupSize, String separator) {
        return formatNumber(money, groupSize, separator);
    }

    /**
     * 生日可为秒级时间戳或 yyyy-MM-dd；无法解析时为 0
     */
    public static int getAge(String birthday, long nowMillis) {
        int[] ymd = parseBirthday(birthday);
        // A year of 0 marks a birthday that could not be parsed.
        if (ymd[0] == 0) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowMillis);
        // The age is the year difference, minus one if this year's birthday has not come yet; e.g.
        // a birthday on month 6 day 15, checked on month 6 day 14 thirty years later, gives 29.
        int age = now.get(Calendar.YEAR) - ymd[0];
        // Calendar.MONTH is 0-based, so 1 is added to compare it on a 1 to 12 scale.
        int month = now.get(Calendar.MONTH) + 1;
        if (month < ymd[1] || (month == ymd[1] && now.get(Calendar.DAY_OF_MONTH) < ymd[2])) {
            age--;
        }
        // A birthday later than now would give a negative age, which is clamped to 0.
        return age < 0 ? 0 : age;
    }

    /**
     * 返回 {年, 月, 日}，无法解析时全为 0
     */
    public static int[] parseBirthday(String birthday) {
        // Any string with a dash is read as a year-month-day date; everything else, null and empty
        // included, goes to the seconds parser.
        if (!TextUtils.isEmpty(birthday) && birthday.contains("-")) {
            return CommonUtils.parseYmd(birthday);
        }
        return CommonUtils.parseYmdFromSeconds(birthday);
    }

    public static String getVersionName(Context context) {
        return CommonUtils.getAppVersionName(context);
    }

    public static void hideKeyboard(Context context, View view) {
        CommonUtils.hideSoftKeyboard(context, view);
    }

    public static void hideSoftInput(Context context, View view) {
        CommonUtils.hideSoftKeyboard(context, view);
    }

    public static double parseDouble(String value) {
        return CommonUtils.parseDoubleSafe(value);
    }

    public static int parseInt(String value) {
        return CommonUtils.parseIntSafe(value);
    }

    public static int toInt(String value) {
        return CommonUtils.parseIntSafe(value);
    }
}
