/*
 * Static helpers used across the app: parsing and formatting dates held as second or millisecond
 * timestamps or as yyyy-MM-dd strings, lenient number parsing that falls back to 0 or a default,
 * shaping text for display (grouped digits, ellipsis, spaced phone numbers, distances, durations),
 * building OkHttp multipart bodies, and small Android chores such as hiding the keyboard, dp-to-px
 * conversion and detecting the network type. The date helpers share a few static SimpleDateFormat
 * fields and call one another; for example, the comparison and month-count methods go through
 * parseDateTime, formatTimestamp and the safe number parsers. Most parse failures are swallowed
 * and become an empty string, 0 or a default rather than an exception. wrapWithWebkitStyle keeps a
 * static buffer that it fills from an asset on first use and reuses afterwards.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.net.service.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;


/**
 *
 * 通用工具类
 */
public class CommonUtils {
    /**
     * Pattern yyyy-MM-dd HH:mm, used both for parsing in parseDateTime and for formatting in
     * formatDateTime and the seconds-based formatters; like every formatter here it uses the
     * device's default time zone and locale.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * yyyy-MM-dd formatter behind getTodayDate, formatDate, formatTimestamp, parseYmdFromSeconds
     * and the month count. parseYmdFromSeconds splits its output on '-', so the pattern has to
     * keep the dashes.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Year and month followed by Chinese unit characters; only formatYearMonth uses it.
     */
    private static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月");
    private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * Month, day and time with no year; it is the fallback of formatRelativeTime and the output of
     * formatMonthDayTime.
     */
    private static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
            "MM-dd HH:mm");

    /**
     * Same pattern as dateTimeFormat, but a separate instance that only
     * formatSecondsAsDateTimeSafe uses.
     */
    private static SimpleDateFormat dateTimeFormatAlt = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 以逗号分隔
     *
     * @param content
     */
    public static String[] splitWords(String content) {
        String[] strings = null;
        if (TextUtils.isEmpty(content)) {
            strings = new String[0];
        } else {
            // The text is trimmed, and each run of whitespace becomes a single comma, so "a b，c、d"
            // ends up as four words. Adjacent separators such as "a, b" turn into ",," and leave
            // an empty element between the words. Trailing empty elements are dropped by split.
            content = content.trim().replaceAll("\\s+", ",");
            content = content.replaceAll("，", ",");
            content = content.replaceAll("、", ",");

            if (content.contains(",")) {
                strings = content.split(",");
            } else {
                strings = new String[]{content};
            }
        }
        return strings;
    }

    /**
     * 取小数点前的部分
     *
     * @param num
     * @return
     */
    public static String trimAfterDot(String num) {
        // Splits on literal dots and keeps the text before the first one, so "12.50" gives "12"
        // and ".5" gives an empty string. The length check covers input made only of dots: split
        // drops every trailing empty string and returns an empty array, so "..." is returned
        // unchanged.
        if (!TextUtils.isEmpty(num)) {
            String[] strings = num.split("\\.");
            if (strings.length > 0) {
                return strings[0];
            }
        }
        return num;
    }

    /**
     * Puts suffix before the extension's dot, e.g. "a.b/c.jpg" with "_m" gives "a.b/c_m.jpg"; a
     * path whose file name has no dot stays as it is.
     */
    public static String insertBeforeExtension(String path, String suffix) {
        int dot = path.lastIndexOf('.');
        // The last '/' is compared so that a dot in a directory name does not count. When there is
        // no slash at all, lastIndexOf returns -1 and any dot in a bare file name counts.
        return dot > path.lastIndexOf('/') ? path.substring(0, dot) + suffix + path.substring(dot) : path;
    }

    /**
     * 是否是将来的时间
     *
     * @param time
     * @return
     */

    public static boolean isFutureTime(String time) {
        // The string must match yyyy-MM-dd HH:mm. If parsing fails, parseDateTime returns 0, which
        // lies before the current time, so the result is false. A time equal to the current
        // millisecond counts as future.
        long timestamp = CommonUtils.parseDateTime(time);
        if (timestamp < System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    /**
     * 是否在两小时之后
     *
     * @param time
     * @return
     */
    public static boolean isFutureOverTwoHours(String time) {
        long timestamp = CommonUtils.parseDateTime(time);
        long currentTime = System.currentTimeMillis();
        // 2 * 60 * 60 * 1000 is 7,200,000 ms. The comparison is strict, so a time exactly two
        // hours ahead already counts as over two hours.
        if (timestamp < currentTime + 2 * 60 * 60 * 1000) {
            return false;
        }
        return true;
    }

    /**
     * 原样返回
     *
     * @param content
     * @return
     */
    public static String identity(String content) {
        return content;
    }

    /**
     * 计算给定日期与今天相差的月数
     *
     * @param dateString yyyy-MM-dd格式的日期
     * @return
     */
    public static int getMonthsFromToday(String dateString) {
        // The starting value of 1 is what the caller gets if either date fails to parse.
        int months = 1;
        // Today is turned into a yyyy-MM-dd string and parsed back, so both dates sit at local
        // midnight and compare by day only.
        String today = formatTimestamp(System.currentTimeMillis() / 1000);
        try {
            Date laterDate = dateFormat.parse(today);
            Date earlierDate = dateFormat.parse(dateString);
            // The dates are ordered so the count is the same on either side of today; for equal
            // dates the swap changes nothing.
            if (!laterDate.after(earlierDate)) {
                Date temp = earlierDate;
                earlierDate = laterDate;
                laterDate = temp;
            }
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(earlierDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(laterDate);
            // A copy of the later date moved one day forward. If it lands on the 1st, the later
            // date was the last day of its month; this decides endsOnLastDay, including for
            // February in leap years.
            Calendar nextDayCalendar = Calendar.getInstance();
            nextDayCalendar.setTime(laterDate);
            nextDayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            // The whole-month difference comes from the year and month fields alone; the day
            // checks below decide whether the partial months at either end count. From the 1st of
            // one month to the last day of the month two later counts 3. Starting on the 15th
            // instead counts 2.
            int yearDiff = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
            int monthDiff = endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
            // 开始日是否为月初，结束日是否为月末
            boolean startsOnFirstDay = startCalendar.get(Calendar.DAY_OF_MONTH) == 1;
            boolean endsOnLastDay = nextDayCalendar.get(Calendar.DAY_OF_MONTH) == 1;
            if (startsOnFirstDay && endsOnLastDay) {
                months = yearDiff * 12 + monthDiff + 1;
            } else if (!startsOnFirstDay && endsOnLastDay) {
                months = yearDiff * 12 + monthDiff;
            } else if (startsOnFirstDay && !endsOnLastDay) {
                months = yearDiff * 12 + monthDiff;
            } else {
                // With neither edge aligned both partial months are dropped, giving the month
                // difference minus one, or 0 when that would be negative.
                months = yearDiff * 12 + monthDiff - 1 < 0 ? 0 : yearDiff * 12 + monthDiff - 1;
            }
        } catch (ParseException e) {
            // On a parse error the trace is printed and the initial 1 is returned.
            e.printStackTrace();
        }
        return months;
    }

    /**
     * 是否是空对象
     *
     * @param obj
     * @return
     */
    public static boolean isNull(Object obj) {

        return obj == null;

    }

    /**
     * 不为空对象
     *
     * @param obj
     * @return
     */
    public static boolean isNotNull(Object obj) {

        return obj != null;

    }

    /**
     * 判断是否包含成功的结果
     *
     * @param result
     * @return
     */
    public static boolean isSuccess(String result) {
        // Substring matching: any text containing the Chinese success word or the lowercase
        // English word counts, case-sensitively. The middle check looks for the backslash-u escape
        // text as literal characters, not as decoded characters.
        return result != null && (result.contains("成功") || result.contains("\\u6210\\u529f") || result.contains("success"));
    }

    /**
     * 判断是否包含未注册的结果
     *
     * @param result
     * @return
     */
    public static boolean isUnregistered(String result) {
        // Works like isSuccess, including the literal escape-text check; null and empty input give
        // false.
        return !TextUtils.isEmpty(result) && (result.contains("未注册") || result.contains("\\u672a\\u6ce8\\u518c"));
    }

    /**
     * 判断第一个日期是否不晚于第二个
     *
     * @param s
     * @param l
     * @return
     */
    public static boolean isNotLaterThan(String s, String l) {

        // Both arguments are second timestamps. Each is formatted by formatDate as yyyy-MM-dd,
        // stripped of its dashes and compared as a yyyyMMdd number. An empty second argument means
        // there is no upper bound and returns true. An empty or unparseable first argument becomes
        // an empty string, then 0, so it passes as well.
        if (!TextUtils.isEmpty(l)) {
            String st = CommonUtils.formatDate(s);
            String lt = CommonUtils.formatDate(l);
            String ls = st.replaceAll("-", "");
            String lc = lt.replace("-", "");
            AppLog.debug("ls:" + ls + ",lc" + lc);
            if (CommonUtils.parseDoubleSafe(ls) <= CommonUtils.parseDoubleSafe(lc)) {
                return true;
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * 判断开始时间是否比当前时间晚一天以上
     *
     * @param current
     * @param start
     * @return
     */
    public static boolean isOverOneDay(String current, String time, String start) {
        AppLog.debug("current time:" + CommonUtils.formatSecondsAsDateTime(current) + "-----||--" + CommonUtils.getTimestampWithClock(time, start));
        AppLog.debug("start time:" + formatDateTime(getTimestampWithClock(time, start) * 1000L) + "-----||-----" + parseLongSafe(current));
        // time is a second timestamp and start an HH:mm clock. getTimestampWithClock adds the
        // clock's seconds, and the result must exceed current (also in seconds) by more than
        // 86400, one day. Example: current "0", time "86400", start "00:01" gives 86460, which
        // returns true; start "00:00" gives exactly 86400, which returns false.
        if (getTimestampWithClock(time, start) - parseLongSafe(current) > 86400) {
            return true;
        }
        return false;
    }

    /**
     * 是否是空的列表
     */
    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 下标是否在列表范围内
     */
    public static boolean isValidIndex(Collection<?> collection, int index) {
        // The caller must pass a non-null collection; negative indexes and an index equal to size
        // are rejected.
        return index >= 0 && index < collection.size();
    }

    /**
     * 是否是非空的列表
     */
    public static boolean isCollectionNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Null, empty or non-integer text gives 0, because the default passed is 0.
     */
    public static int parseIntSafe(String intStr) {

        return parseIntOrDefault(intStr, 0);
    }

    /**
     * Accepts anything Double.parseDouble accepts, then keeps the part before the dot: "12.9"
     * gives 12 and "abc" gives 0. A valid double without a dot that is not an int, such as "1e3",
     * also gives 0. Null input makes Double.parseDouble throw NullPointerException, which this
     * method does not catch.
     */
    public static int parseIntLenient(String intStr) {

        boolean ok = false;
        try {
            Double.parseDouble(intStr);
            ok = true;
        } catch (NumberFormatException e) {
        }
        if (ok) {
            if (intStr.contains(".")) {
                return parseIntSafe(intStr.substring(0,
                        intStr.indexOf(".")));
            }
            return parseIntSafe(intStr);
        }
        return 0;

    }

    /**
     * Null or empty text gives 0, not def. def applies only when text is present but is not a
     * valid int, including values outside the int range.
     */
    public static int parseIntOrDefault(String intStr, int def) {

        int result;
        if (TextUtils.isEmpty(intStr)) {
            result = 0;
        } else {
            try {
                result = Integer.parseInt(intStr);
            } catch (NumberFormatException e) {
                result = def;

            }
        }
        return result;
    }

    public static long parseLongSafe(String longStr) {

        return parseLongOrDefault(longStr, 0);
    }

    /**
     * There is no empty check, unlike the int variant. Null and empty both make Long.parseLong
     * throw NumberFormatException, so both return def.
     */
    public static long parseLongOrDefault(String longStr, long def) {

        long result;
        try {
            result = Long.parseLong(longStr);
        } catch (NumberFormatException e) {
            result = def;
        }
        return result;
    }

    /**
     * Null, empty and unparseable text all give 0.0. Double.parseDouble also accepts forms such as
     * "NaN", "1e3" and surrounding spaces.
     */
    public static double parseDoubleSafe(String doubleStr) {
        double result = 0;
        if (!TextUtils.isEmpty(doubleStr)) {
            try {
                result = Double.parseDouble(doubleStr);
            } catch (NumberFormatException e) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * "01:30"
     * 转换成秒数
     *
     * @param genericClock
     * @return
     */
    public static long getTimestampWithClock(String time, String genericClock) {
        // An "HH:mm" clock becomes hours * 3600 plus minutes * 60 seconds, which is added to time
        // parsed as a long. "01:30" with time "1000" gives 5400 + 1000 = 6400. Without a colon
        // only time counts, and an empty or bad time adds 0.
        long temp = 0;
        if (!TextUtils.isEmpty(genericClock) && genericClock.contains(":")) {
            String[] s = genericClock.split(":");
            // Only the first two fields are read, so "01:30:45" ignores the seconds. A non-numeric
            // hour or minute throws NumberFormatException out of this method.
            temp = Long.parseLong(s[0]) * 60 * 60
                    + Long.parseLong(s[1]) * 60;
        }

        return temp + CommonUtils.parseLongSafe(time);
    }

    /**
     * 获得当前日期
     *
     * @return
     */
    public static String getTodayDate() {
        String today = "";
        today = dateFormat.format(new Date());

        return today;
    }

    /**
     * 计算时间
     *
     * @param seconds
     * @return
     */
    public static String formatDuration(int seconds) {
        // Under an hour only minutes are shown and leftover seconds are dropped, so 59 gives "0分".
        // From an hour up, minutes appear only when non-zero: 3900 gives "1小时5分" and 7200 gives
        // "2小时".
        if (seconds / 3600 == 0) {
            return seconds / 60 + "分";
        } else if (seconds % 3600 / 60 > 0) {
            return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分";
        } else {
            return seconds / 3600 + "小时";
        }
    }

    /**
     * 格式化时分秒
     *
     * @param milliseconds 秒数
     * @return HH:mm:ss形式的字符串
     */
    public static String formatHms(long milliseconds) {
        // The value is divided as seconds: 3725 is 1 hour, 2 minutes and 5 seconds and prints
        // "01:02:05". Hours do not wrap at 24, so 90000 prints "25:00:00".
        long hour = milliseconds / 3600;
        long minute = milliseconds % 3600 / 60;
        long second = milliseconds % (60);
        return padZero(hour) + ":" + padZero(minute) + ":" + padZero(second);
    }

    /**
     * Only 0 to 9 get a leading zero; negative values and values of 10 or more print as they are.
     */
    private static String padZero(long num) {
        return num >= 0 && num <= 9 ? "0" + num : num + "";
    }

    /**
     * 秒数转化成分和秒
     *
     * @param milliseconds
     */
    public static String formatMinuteSecond(int milliseconds) {
        // The value is split as seconds into minutes and leftover seconds. 125 gives 2'5" and 45
        // gives 45". A whole number of minutes, such as 120, prints the total seconds as 120".
        int milli = milliseconds / 60;
        int second = milliseconds % 60;
        StringBuilder builder = new StringBuilder();
        if (milli > 0) {
            if (second > 0) {
                return builder.append(milli).append("'").append(second).append("\"").toString();
            } else {
                return builder.append(milliseconds).append("\"").toString();
            }
        } else {
            return builder.append(milliseconds).append("\"").toString();
        }
    }

    /**
     * 添加零点几公里
     *
     * @param distance
     * @return
     */
    public static String formatDistance(int distance) {
        // Input is metres, with one decimal truncated, not rounded. 1250 gives "1.2公里", 1050 gives
        // "1公里", 999 gives "0.9公里".
        if (distance / 1000 == 0) {
            // Below 1000 only the hundreds digit is kept, so 50 metres gives "0.0公里".
            return "0." + distance / 100 + "公里";
        } else if (distance % 1000 / 100 > 0) {
            return distance / 1000 + "." + distance % 1000 / 100 + "公里";
        } else {
            return distance / 1000 + "公里";
        }
    }

    /**
     * 格式化年
     *
     * @param timestamp
     * @return
     */
    public static String formatYear(long timestamp) {
        String yearString = "";
        // Takes milliseconds, unlike formatTimestamp, which takes seconds. 0 is treated as no
        // value and gives an empty string.
        if (0 == timestamp) {
            return yearString;
        }

        try {
            Date date = new Date(timestamp);
            yearString = yearFormat.format(date);
        } catch (Exception e) {
        }
        return yearString;
    }

    public static String getCurrentYear() {
        String year = "";
        year = yearFormat.format(new Date());
        return year;
    }


    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Looks up the package by the fixed name given here. If the package manager cannot
            // find it, the trace is printed and an empty string is returned.
            versionName = context.getPackageManager().getPackageInfo(
                    "com.tortetec.youyoujourney", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 登录平台名称
     *
     * @param type 0为QQ，1为微信，其他为微博
     * @return
     */
    public static String getPlatformName(int type) {
        // Any value other than 0 or 1, negatives included, maps to "WB".
        return type == 0 ? "QQ" : type == 1 ? "WX" : "WB";
    }

    /**
     * 格式化成相对时间，如1分钟前，12小时前，或者02-13 19:51等
     *
     * @return 相对时间或MM-dd HH:mm格式的日期
     */
    public static String formatRelativeTimeFromString(String timestamp, long nowMillis) {
        String timeString = "";
        try {

            // The text must be milliseconds as a decimal long. A null or non-numeric value makes
            // Long.parseLong throw, which is caught and leaves the empty string.
            long timestampMillis = Long.parseLong(timestamp);
            timeString = formatRelativeTime(timestampMillis, nowMillis);
        } catch (NumberFormatException e) {

        }
        return timeString;

    }

    /**
     * @param millis    时间毫秒数
     * @param nowMillis 当前毫秒数
     * @return 相对时间或MM-dd HH:mm格式的日期
     */
    public static String formatRelativeTime(long millis, long nowMillis) {
        String dateString = "";
        try {
            Date date = new Date(millis);
            // delta is whole seconds elapsed. Below 60, including future times where delta is
            // negative, the text says one minute ago. From 60 to 3599 seconds it shows minutes,
            // then hours up to just under 12 hours, then an absolute MM-dd HH:mm. Example: 5400
            // seconds is 90 minutes, which fails the minute check and shows "1小时前".
            long delta = (nowMillis - date.getTime()) / 1000;
            if (delta < 60) {
                //0 minutes - 60 seconds
                dateString = "1分钟前";
            } else if (delta / 60 < 60) {
                //1 hour - 60 minutes
                dateString = delta / 60 + "分钟前";
            } else if (delta / 60 / 60 < 12) {
                //1 hour - 12 hours
                dateString = delta / 60 / 60 + "小时前";
            } else {
                dateString = monthDayTimeFormat.format(date);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            dateString = monthDayTimeFormat.format(new Date());
        }
        return dateString;
    }

    /**
     * Removes every occurrence of dismiss; text must not be null.
     */
    public static String removeChar(String text, char dismiss) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c != dismiss) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 省略字符
     *
     * @param text
     * @param charSize
     */
    public static String ellipsize(String text, int charSize) {
        // charSize counts UTF-16 chars, and the three dots come on top of it: "abcdef" with 4
        // gives "abcd...". Text of exactly charSize chars is left alone.
        if (!TextUtils.isEmpty(text) && text.length() > charSize) {
            return text.substring(0, charSize) + "...";
        }
        return text;
    }

    /**
     * 按分组插入分隔符
     *
     * @param originalString
     * @param groupCount
     * @param groupChar
     * @return
     */
    public static String formatWithSeparator(String originalString,
                                             int groupCount, String groupChar) {
        int counter = 0;
        // Separators already present are removed first, using only the first char of groupChar, so
        // formatting grouped text again does not double them.
        originalString = removeChar(originalString, groupChar.toCharArray()[0]);
        // Text without a dot is walked from the right, and groupChar is appended before every
        // groupCount-th char except the first; the result is then reversed. "1234567" with 3 and
        // "," gives "1,234,567". groupCount must be positive, because 0 makes the modulo throw
        // ArithmeticException.
        if (TextUtils.isEmpty(originalString) || !originalString.contains(".")) {
            StringBuilder sb = new StringBuilder();
            char[] originChars = originalString.toCharArray();
            for (int i = originChars.length - 1; i >= 0; i--) {
                if (counter++ % groupCount == 0 && counter != 1) {
                    sb.append(groupChar);
                }
                char c = originChars[i];
                sb.append(c);

            }
            return sb.reverse().toString();
        } else {
            // Text with a dot is cut at its last dot. Only the left side is grouped, by recursion,
            // and the tail is appended as is, so "1234.56" gives "1,234.56".
            String leftStr = originalString.substring(0, originalString.lastIndexOf("."));
            String append = originalString.substring(originalString.lastIndexOf("."));
            return formatWithSeparator(leftStr, groupCount, groupChar) + append;
        }

    }

    /**
     * 计算从给定日期到今年的年数
     */
    public static String getYearsSince(String date, long currentTime) {
        String s = "";
        // Only the year fields are subtracted, and the current year comes from getTodayDate. A
        // date from late in a year therefore counts a full year as soon as the calendar year
        // changes, whatever the month and day. A non-numeric year makes Integer.valueOf throw
        // NumberFormatException, which this method does not catch.
        if (!TextUtils.isEmpty(date) && date.contains("-")) {
            String currentYear = CommonUtils.getTodayDate();
            String[] tmp = currentYear.split("-");
            String[] left = date.split("-");
            return String.valueOf(Integer.valueOf(Integer.valueOf(tmp[0]) - Integer.valueOf(left[0])));
        }
        return s;
    }

    /**
     * MD5加密
     *
     * @param origin
     * @return
     */
    public static String md5(String origin) {
        // Any failure returns the input itself instead of a hash. A null input ends in the catch
        // and comes back as null. getBytes uses the platform's default charset, so non-ASCII text
        // is hashed in that encoding.
        String result = origin;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(origin.getBytes());
            result = bytesToHex(md.digest());
        } catch (Exception e) {
        }

        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps negative bytes to 0 through 255. Single digits get a leading
            // zero, so each byte gives exactly two lowercase hex chars and a 16-byte digest gives
            // 32 chars.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            buffer.append(hex.toLowerCase());
        }
        return buffer.toString();
    }

    public static <T> List<T> setToList(Set<T> set) {
        List<T> values = new ArrayList<T>();
        // A null or empty set gives a new empty list; otherwise the list follows the set's
        // iteration order.
        if (set != null && !set.isEmpty()) {
            Iterator<T> iterators = set.iterator();
            while (iterators.hasNext()) {
                values.add(iterators.next());
            }
        }
        return values;
    }

    public static String replaceNewlines(String content) {
        // Only LF characters become spaces; CR characters stay.
        return !TextUtils.isEmpty(content) ? content.replaceAll("\n", " ")
                : content;
    }

    public static String truncateShort(String content) {
        // Text longer than 13 chars is cut to 13 chars plus three dots.
        return ellipsize(content, 13);
    }

    /**
     * 去掉所有空格
     */
    public static String removeSpaces(String content) {
        StringBuilder sb = new StringBuilder();
        // Only the ASCII space is removed, not tabs or other whitespace; content must not be null.
        for (char c : content.toCharArray()) {
            if (c != ' ') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 在第3位和第7位字符后插入空格
     */
    public static String formatPhoneNumber(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // A space goes after the 3rd and 7th chars whatever the content, which gives 3-4-rest
        // grouping: "12345678901" becomes "123 4567 8901". Input of exactly 3 or 7 chars ends with
        // a trailing space.
        for (int i = 0; i < content.length(); i++) {
            sb.append(content.charAt(i));
            if (i == 2 || i == 6) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * 截断到指定文字为止
     */
    public static String truncateAtSuffix(String content) {
        String suffix = AppUtils.getStringRes(R.string.str_bank_name);
        // Keeps the text up to and including the first occurrence of the string resource. Empty
        // text, or text without that string, is returned unchanged.
        return !TextUtils.isEmpty(content) && content.contains(suffix) ? content
                .substring(0, content.indexOf(suffix)) + suffix : content;
    }

    public static Map<String, RequestBody> buildFileParts(
            List<String> files, String parameterName) {
        Map<String, RequestBody> params;
        // A null or empty list goes to the array overload as an empty array and yields an empty
        // map; otherwise the list is copied into an array in order.
        if (files == null || files.isEmpty()) {
            params = buildFileParts(new String[0], parameterName);
        } else {
            String[] file = new String[files.size()];
            for (int i = 0; i < files.size(); i++) {
                file[i] = files.get(i);
            }
            params = buildFileParts(file, parameterName);
        }

        return params;
    }

    public static Map<String, RequestBody> buildFileParts(String[] files,
                                                          String parameterName) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length; i++) {
                File file = new File(files[i]);
                RequestBody fileBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
                // The key carries quote characters and a filename attribute, shaped to be placed
                // inside a quoted name value of a multipart header. "img" with a.jpg at index 0
                // gives img0"; filename="a.jpg. The index keeps keys distinct, so files with the
                // same name do not overwrite each other in the map.
                params.put(parameterName + i
                        + "\"; filename=\"" + file.getName(), fileBody);
            }
        }
        return params;
    }

    public static Map<String, RequestBody> buildTextParts(
            Map<String, String> params) {
        Map<String, RequestBody> res = new HashMap<String, RequestBody>();
        Set<String> keySet = params.keySet();
        // Entries with an empty key or a null value are skipped; each remaining value becomes a
        // text/plain body. params must not be null.
        for (String key : keySet) {
            if (!TextUtils.isEmpty(key)) {
                String val = params.get(key);
                if (val != null) {
                    res.put(key, RequestBody.create(MediaType.parse("text/plain"), val));
                }
            }
        }
        return res;
    }

    public static void toggleSoftKeyboard() {
        // Uses the application context, so no view or window is needed. toggleSoftInput shows the
        // keyboard when it is hidden and hides it when it is shown.
        InputMethodManager imm = (InputMethodManager) AppUtils.getAppContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method reports an active view. The view is used
        // only for its window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, which becomes 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        try {
            // Reads the status bar height's resource id by reflection on the framework's internal
            // dimen class, then resolves it to pixels. Any failure along the way, such as the
            // class or field not being found, returns -1.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Cache of the page head built from the webkit.css asset plus the opening body tag. It is
     * shared by every call and filled on first use.
     */
    private static StringBuffer cssBuffer = new StringBuffer();

    public static String wrapWithWebkitStyle(final String content) {
        // The empty check makes the asset read happen once. If the read fails, the head and body
        // tags are still appended, so the buffer is no longer empty and later calls do not try the
        // asset again.
        if (cssBuffer.length() == 0) {
            cssBuffer.append("<head>");
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        AppUtils.getAppContext().getAssets().open("webkit.css")));
                String text;
                while ((text = reader.readLine()) != null) {
                    // Lines are joined with no newline between them, so the asset's content has to
                    // stay valid when its lines are run together.
                    cssBuffer.append(text);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            cssBuffer.append("</head>");
            cssBuffer.append("<body>");
        }
        AppLog
                .debug("webkitStyle---->>" + cssBuffer.toString() + content + "</body>");
        // The result is head, CSS, opening body tag, content and closing body tag. content goes in
        // as is, without escaping.
        return cssBuffer.toString() + content + "</body>";
    }

    public static void bindTextWatcher(final EditText editText,
                                       final StringCallback stringCallback) {
        // Every call adds another PhoneTextWatcher, so calling this twice on one EditText attaches
        // two watchers.
        editText.addTextChangedListener(new PhoneTextWatcher(editText,
                stringCallback));
    }

    public static String[] collectionToArray(Collection<String> collection) {
        // The array is sized from size() and filled in iteration order; collection must not be
        // null.
        String[] ids = new String[collection.size()];
        Iterator<String> iterator = collection.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            ids[i] = iterator.next();
            i++;
        }
        return ids;
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = 0;
        // Returns 0 when no network is connected, 1 for Wi-Fi, 2 for a mobile network whose extra
        // info equals "cmwap" or "cmwap:gsm" in any letter case, and 3 for any other mobile
        // network.
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager
                    .getAllNetworkInfo();
            if (networkInfos != null) {
                // The first connected network that is Wi-Fi or mobile decides the result, in the
                // order the system lists them. Connected networks of other types are skipped.
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (networkInfos[i].getType() == ConnectivityManager.TYPE_WIFI) {
                            networkType = 1;
                            break;
                        } else if (networkInfos[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                            String apnName = networkInfos[i].getExtraInfo();
                            if ("cmwap".equalsIgnoreCase(apnName)
                                    || "cmwap:gsm".equalsIgnoreCase(apnName))
                                networkType = 2;
                            else
                                networkType = 3;
                            break;
                        }
                    }
                }
            }
        }
        return networkType;
    }

    public static void logMap(Map<String, String> params) {
        // The one-argument overload passes false, so it logs nothing; entries are logged only when
        // log is true.
        logMap(params, false);
    }

    public static void logMap(Map<String, String> params, boolean log) {
        if (log) {
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                AppLog.debug("next -- " + entry.getKey() + "==="
                        + entry.getValue());
            }
        }
    }

    /**
     * 获取文件类型
     *
     * @param filePath
     */
    public static String getImageExtension(String filePath) {

        FileInputStream is = null;
        String value = null;
        // Reads up to the first four bytes. If the file is shorter, the rest of the buffer keeps
        // zero bytes and shows as 00 in the hex. A file that cannot be opened leaves value null.
        try {
            is = new FileInputStream(filePath);
            byte[] b = new byte[4];
            is.read(b, 0, b.length);
            value = bytesToHexUpper(b);
        } catch (Exception e) {
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        // value is the upper-case hex of the first four bytes, or null if the file could not be
        // opened. An unmatched value is returned as is instead of an extension.
        if (value != null && value.startsWith("FFD8FF")) {
            return ".jpg";
        } else if (value != null && value.startsWith("FFD8FF")) {
            return ".jpg";
        } else if (value != null && value.startsWith("47494638")) {
            return ".gif";
        } else if (value != null && value.startsWith("424D")) {
            return ".bmp";
        } else if (value != null && value.startsWith("89504E47")) {
            return ".png";
        }
        return value;
    }

    /**
     * Gives two upper-case hex digits per byte, padding single digits with 0; null or empty input
     * gives null.
     */
    private static String bytesToHexUpper(byte[] src) {

        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }

        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


    /**
     * The input is seconds as decimal text. It is multiplied by 1000 and formatted as yyyy-MM-dd;
     * empty or unparseable input gives an empty string.
     */
    public static String formatDate(String beginDate) {
        String dateString = "";
        if (TextUtils.isEmpty(beginDate)) {
            return dateString;
        }

        try {
            long timstamp = Long.parseLong(beginDate) * 1000;
            Date date = new Date(timstamp);
            dateString = dateFormat.format(date);

        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * Same output pattern as formatSecondsAsDateTime, but through the separate dateTimeFormatAlt
     * instance.
     */
    public static String formatSecondsAsDateTimeSafe(String timestamp) {
        String dateTimeString = "";
        if (timestamp == null || timestamp.equals("")) {
            return dateTimeString;
        }

        try {
            Date date = new Date(1000 * Long.parseLong(timestamp));
            dateTimeString = dateTimeFormatAlt.format(date);
        } catch (Exception e) {
        }
        return dateTimeString;
    }

    /**
     * 格式化秒数
     *
     * @param timestamp
     * @return
     */
    public static String formatSecondsAsDateTime(String timestamp) {
        // Turns seconds text into yyyy-MM-dd HH:mm. Null, empty or non-numeric input gives an
        // empty string.
        String dateTimeString = "";
        if (timestamp == null || timestamp.equals("")) {
            return dateTimeString;
        }

        try {
            Date date = new Date(1000 * Long.parseLong(timestamp));
            dateTimeString = dateTimeFormat.format(date);
        } catch (Exception e) {
        }
        return dateTimeString;
    }

    /**
     * Only null is checked first; an empty string fails Long.parseLong and also ends as an empty
     * string.
     */
    public static String formatSecondsAsDateTimeNullable(String seconds) {
        String dateTimeString = "";
        if (seconds == null) {
            return dateTimeString;
        }

        try {
            Date date = new Date(1000 * Long.parseLong(seconds));
            dateTimeString = dateTimeFormat.format(date);
        } catch (Exception e) {
        }
        return dateTimeString;
    }

    /**
     * 按指定格式格式化秒数
     *
     * @param seconds
     * @param pattern
     * @return
     */
    public static String formatSecondsWithPattern(String seconds, String pattern) {
        // A new SimpleDateFormat is built from pattern on each call. An invalid pattern throws
        // IllegalArgumentException, which the catch turns into an empty string, as it does for bad
        // numbers.
        String dateString;
        if (seconds == null) {
            dateString = "";
        } else {
            try {
                Date date = new Date(Long.parseLong(seconds) * 1000);
                dateString = new SimpleDateFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
                dateString = "";
            }
        }
        return dateString;
    }

    /**
     * 按指定格式格式化时间戳(秒)
     */
    public static String formatTimestampWithPattern(String seconds, String pattern) {
        // Passes straight through to formatSecondsWithPattern.
        return formatSecondsWithPattern(seconds, pattern);
    }


    /**
     * Takes milliseconds, unlike the string-based formatters, which take seconds. 0 formats as the
     * epoch in the local zone, not as an empty string.
     */
    public static String formatDateTime(long datetime) {
        String dateTimeString = "";

        try {
            Date date = new Date(datetime);
            dateTimeString = dateTimeFormat.format(date);
        } catch (Exception e) {
        }

        return dateTimeString;

    }

    /**
     * 解析日期时间为毫秒数
     *
     * @param timeString
     * @return
     */
    public static long parseDateTime(String timeString) {

        // Returns milliseconds for a yyyy-MM-dd HH:mm string read in the local zone. On a parse
        // failure the trace is printed and 0 is returned; isFutureTime, isFutureOverTwoHours and
        // addToDateTime receive that 0 as an ordinary value.
        long datetimeMillis = 0;
        try {
            Date date = dateTimeFormat.parse(timeString);
            datetimeMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datetimeMillis;
    }

    /**
     * 格式化日期为秒数
     *
     * @param beginDate 开始日期
     * @return
     */
    public static long parseDateToSeconds(String beginDate) {

        // A valid date gives local midnight in seconds. On a parse failure date keeps its initial
        // value, the current moment, so the result is the current time in seconds rather than 0.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sdf.parse(beginDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime() / 1000;
    }

    /**
     * 格式化时间秒数
     *
     * @param timestamp
     * @return
     */
    public static String formatTimestamp(long timestamp) {
        // Takes seconds; 0 means no value and gives an empty string. getMonthsFromToday uses it to
        // get today's date as text.
        String dateString = "";
        if (0 == timestamp) {
            return dateString;
        }

        try {
            Date date = new Date(timestamp * 1000);
            dateString = dateFormat.format(date);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * 在现有时间戳增减时间(eg. 3600*1000为一小时)
     *
     * @param current
     * @param offset
     * @return
     */
    public static String addToDateTime(String current, long offset) {
        // offset is in milliseconds. The string is parsed as yyyy-MM-dd HH:mm, shifted and
        // formatted the same way, so a 10:00 time plus 3600*1000 gives 11:00, rolling over days
        // and months as needed. Unparseable input is treated as the epoch plus offset.
        return formatDateTime(parseDateTime(current) + offset);
    }

    /**
     * 核查服务器返回的参数
     * 例如："2014-04-02"
     *
     * @param dateString 服务端返回的字符串
     * @return
     */
    public static boolean isDateBeforeToday(String dateString) {

        boolean isBefore = false;
        int[] otherTime = CommonUtils.parseYmd(dateString);
        // Today goes through parseYmdFromSeconds, so both sides are int triples in the local zone.
        int[] currentTime = CommonUtils.parseYmdFromSeconds((System
                .currentTimeMillis() / 1000) + "");
        // Year, then month, then day are compared as ints, and only a strictly earlier date
        // returns true, so today is not before today. A string that parseYmd cannot split gives
        // zeros, which counts as before the current date.
        if (currentTime[0] > otherTime[0]) {
            isBefore = true;
        } else if (currentTime[0] == otherTime[0]) {
            if (currentTime[1] > otherTime[1]) {
                isBefore = true;
            } else if (currentTime[1] == otherTime[1]) {
                if (currentTime[2] > otherTime[2]) {
                    isBefore = true;
                }
            }
        }
        return isBefore;
    }

    public static int[] parseYmdFromSeconds(String seconds) {
        int[] result = new int[3];
        // Seconds text is formatted as yyyy-MM-dd and split into year, month and day; empty or bad
        // input gives {0, 0, 0}.
        if (!TextUtils.isEmpty(seconds)) {
            try {
                long timstamp = Long.parseLong(seconds) * 1000;
                Date date = new Date(timstamp);
                String dateString = dateFormat.format(date);
                String[] strings = dateString.split("-");

                result[0] = Integer.parseInt(strings[0]);
                result[1] = Integer.parseInt(strings[1]);
                result[2] = Integer.parseInt(strings[2]);

                return result;
            } catch (Exception e) {
                return new int[3];
            }

        }
        return result;
    }

    public static int[] parseYmd(String dateTime) {
        int[] result = new int[3];
        // Reads the first three dash-separated fields. A time after the day, as in "dd HH:mm",
        // makes the day field non-numeric, and parseIntSafe turns it into 0. Fewer than three
        // fields leave all three at 0.
        if (!TextUtils.isEmpty(dateTime) && dateTime.contains("-")) {
            String temp[] = dateTime.split("-");
            if (temp.length >= 3) {
                result[0] = parseIntSafe(temp[0]);
                result[1] = parseIntSafe(temp[1]);
                result[2] = parseIntSafe(temp[2]);
            }
        }
        return result;
    }

    /**
     * 转换成中文月份
     *
     * @param month
     * @return
     */
    public static String toChineseMonth(String month) {
        String chineseMonth = "";

        // Numbers outside 2 to 12, including 1 and 0, fall to the default branch, the one used for
        // month 1. Non-numeric text throws NumberFormatException.
        switch (Integer.parseInt(month)) {
            case 2:
                chineseMonth = "二";
                break;
            case 3:
                chineseMonth = "三";
                break;
            case 4:
                chineseMonth = "四";
                break;
            case 5:
                chineseMonth = "五";
                break;
            case 6:
                chineseMonth = "六";
                break;
            case 7:
                chineseMonth = "七";
                break;
            case 8:
                chineseMonth = "八";
                break;
            case 9:
                chineseMonth = "九";
                break;
            case 10:
                chineseMonth = "十";
                break;
            case 11:
                chineseMonth = "十一";
                break;
            case 12:
                chineseMonth = "十二";
                break;
            default:
                chineseMonth = "一";
                break;
        }

        return chineseMonth + "月";
    }

    /**
     * 格式化年月
     *
     * @param timestamp
     * @return
     */
    public static String formatYearMonth(String timestamp) {
        String yearMonthString = "";
        if (timestamp == null) {
            return yearMonthString;
        }

        // Seconds text is multiplied by 1000; only null is checked first, and empty or bad numbers
        // are caught and give an empty string.
        try {
            Date date = new Date(1000 * Long.parseLong(timestamp));
            yearMonthString = yearMonthFormat.format(date);
        } catch (Exception e) {
        }
        return yearMonthString;
    }


    /**
     * 格式化成相对时间，如1分钟前，12小时前，或者02-13 19:51等
     *
     * @param timestamp 时间戳
     * @return 相对时间或MM-dd HH:mm格式的日期
     */
    public static String formatRelativeNow(String timestamp) {
        // The argument is milliseconds text, measured against the current clock.
        return formatRelativeTimeFromString(timestamp, System.currentTimeMillis());
    }

    /*
     * 格式化月日时间  11-02 23:25
     */
    public static String formatMonthDayTime(String time) {
        String monthString = "";
        if (TextUtils.isEmpty(time)) {
            return monthString;
        }
        // Takes seconds, while the relative-time formatters take milliseconds. Empty or bad input
        // gives an empty string.
        try {
            long timstamp = Long.parseLong(time);
            Date date = new Date(1000 * timstamp);
            monthString = monthDayTimeFormat.format(date);
        } catch (Exception e) {
        }
        return monthString;
    }

    /**
     * 获得年代与星座
     *
     * @return
     */
    public static String getGenerationAndZodiac(String birthday) {
        //xxxx-xx-xx
        if (!TextUtils.isEmpty(birthday)) {
            StringBuffer sb = new StringBuffer();
            // Expects yyyy-MM-dd. Fewer than three dash fields throws
            // ArrayIndexOutOfBoundsException, and a year shorter than three chars throws at
            // charAt(2).
            String[] dateInfor = birthday.split("-");
            String year = dateInfor[0];
            String month = dateInfor[1];
            String day = dateInfor[2];
            int monthInt = CommonUtils.parseIntSafe(month);
            int dayInt = CommonUtils.parseIntSafe(day);

            // Only the tens digit of the year is used, so years a century apart with the same tens
            // digit get the same label, and a non-digit there adds no label.
            char decadeChar = year.charAt(2);

            switch (decadeChar) {
                case '0':
                    sb.append("00后");
                    break;
                case '1':
                    sb.append("10后");
                    break;
                case '2':
                    sb.append("20后");
                    break;
                case '3':
                    sb.append("30后");
                    break;
                case '4':
                    sb.append("40后");
                    break;
                case '5':
                    sb.append("50后");
                    break;
                case '6':
                    sb.append("60后");
                    break;
                case '7':
                    sb.append("70后");
                    break;
                case '8':
                    sb.append("80后");
                    break;
                case '9':
                    sb.append("90后");
                    break;
            }
            // Each month picks one of two signs by a cutoff day. A month outside 1 to 12, such as
            // unparseable text that became 0, adds nothing. Each sign text starts with its own
            // full-width comma, so without a decade label the result begins with that comma.
            switch (monthInt) {
                case 1:
                    if (dayInt >= 21) {
                        sb.append("，水瓶座");
                    } else {
                        sb.append("，摩羯座");
                    }
                    break;
                case 2:
                    if (dayInt >= 20) {
                        sb.append("，双鱼座");
                    } else {
                        sb.append("，水瓶座");
                    }
                    break;
                case 3:
                    if (dayInt >= 21) {
                        sb.append("，白羊座");
                    } else {
                        sb.append("，双鱼座");
                    }
                    break;
                case 4:
                    if (dayInt >= 21) {
                        sb.append("，金牛座");
                    } else {
                        sb.append("，白羊座");
                    }
                    break;
                case 5:
                    if (dayInt >= 22) {
                        sb.append("，双子座");
                    } else {
                        sb.append("，金牛座");
                    }
                    break;
                case 6:
                    if (dayInt >= 22) {
                        sb.append("，巨蟹座");
                    } else {
                        sb.append("，双子座");
                    }
                    break;
                case 7:
                    if (dayInt >= 23) {
                        sb.append("，狮子座");
                    } else {
                        sb.append("，巨蟹座");
                    }
                    break;
                case 8:
                    if (dayInt >= 24) {
                        sb.append("，处女座");
                    } else {
                        sb.append("，狮子座");
                    }
                    break;
                case 9:
                    if (dayInt >= 24) {
                        sb.append("，天秤座");
                    } else {
                        sb.append("，处女座");
                    }
                    break;
                case 10:
                    if (dayInt >= 24) {
                        sb.append("，天蝎座");
                    } else {
                        sb.append("，天秤座");
                    }
                    break;
                case 11:
                    if (dayInt >= 23) {
                        sb.append("，射手座");
                    } else {
                        sb.append("，天蝎座");
                    }
                    break;
                case 12:
                    if (dayInt >= 22) {
                        sb.append("，魔羯座");
                    } else {
                        sb.append("，射手座");
                    }
                    break;
            }


            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * 字符型数字转为四舍五入的整数
     * 1.00 -> 1
     * 1.99 -> 2
     * 1 -> 1
     *
     * @param dataStr
     * @return
     */
    public static String toRoundedInt(String dataStr) {
        // Text without a dot goes through parseIntSafe, so "abc" gives "0". Text with a dot is
        // rounded half up by Math.round: "1.5" gives "2" and "-1.5" gives "-1". Empty or null
        // gives an empty string.
        if (!TextUtils.isEmpty(dataStr) && !dataStr.contains(".")) {
            return CommonUtils.parseIntSafe(dataStr) + "";
        } else if (!TextUtils.isEmpty(dataStr) && dataStr.contains(".")) {
            return Math.round(CommonUtils.parseDoubleSafe(dataStr)) + "";
        } else return "";
    }

    public static boolean isRequestSuccess(String result) {
        return isSuccess(result);
    }

    /** 安全取文本：null 变成 "" */
    public static String passThrough(String text) {
        return text == null ? "" : text;
    }

    public static int getMonthsBetween(String dateString) {
        return getMonthsFromToday(dateString);
    }

    public static String getAge(String birthday, long currentTime) {
        return getYearsSince(birthday, currentTime);
    }

    public static String[] splitLabel(String label) {
        return splitWords(label);
    }

    public static String formatSpacedGroups(String content) {
        return formatPhoneNumber(content);
    }

    public static void toastShow(String msg) {
        AppUtils.showToastSafely(msg);
    }

    /** 删除光标前的一个字符（表情面板的删除键） */
    public static void delInputText(EditText editText) {
        // Sends both a key-down and a key-up DEL event, so the view sees a complete backspace
        // press and handles the deletion itself.
        editText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL));
    }

    public static int toInt(String intStr) {
        return parseIntSafe(intStr);
    }

    public static void hideSoftInput(Context context, View view) {
        hideSoftKeyboard(context, view);
    }

    /**
     * 旧请求层解析出的返回对象：公开字段 status 为 1，或 message 含成功字样
     */
    public static boolean isSuccess(Object bean) {
        // Null gives false, and a String goes to the text check. Otherwise a public field status
        // whose string form is "1" means success. Failing that, a public field message is passed
        // to the text check.
        if (bean == null) {
            return false;
        }
        if (bean instanceof String) {
            return isSuccess((String) bean);
        }
        try {
            // getField finds only public fields, inherited ones included. A missing field or any
            // reflection error is swallowed, and the message check still runs after a failed
            // status check.
            Object status = bean.getClass().getField("status").get(bean);
            if (status != null && "1".equals(String.valueOf(status))) {
                return true;
            }
        } catch (Exception e) {
        }
        try {
            Object message = bean.getClass().getField("message").get(bean);
            return message != null && isSuccess(String.valueOf(message));
        } catch (Exception e) {
            return false;
        }
    }
}
