/*
 * Turns emoticon codes in text into ImageSpans. A static block builds two things from the KEYS
 * array: a code-to-name map, where the i-th code maps to ee_(i+1), and one regex alternation of
 * all codes. addSmiles scans a Spannable with that pattern and attaches a drawable span per match.
 * getSmiledText and getSmiledSpannableString wrap a CharSequence, treating null as empty, and run
 * addSmiles on the copy. containsKey checks a full code against the map.
 */
package com.tortetec.youyoujourney.hx.yychatroom.uitls;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情工具：文字中的表情代码（以“/”开头）显示为表情图片 ee_1 ~ ee_35。
 * 每个表情图片名对应一个同名的公开静态字段，字段值为其表情代码（表情面板通过反射取得）。
 */
public class SmileUtils {
    public static final String ee_1 = "/微笑";
    public static final String ee_2 = "/大笑";
    public static final String ee_3 = "/害羞";
    public static final String ee_4 = "/眨眼";
    public static final String ee_5 = "/色";
    public static final String ee_6 = "/亲亲";
    public static final String ee_7 = "/得意";
    public static final String ee_8 = "/流泪";
    public static final String ee_9 = "/吐舌";
    public static final String ee_10 = "/酷";
    public static final String ee_11 = "/发怒";
    public static final String ee_12 = "/惊讶";
    public static final String ee_13 = "/尴尬";
    public static final String ee_14 = "/鄙视";
    public static final String ee_15 = "/撇嘴";
    public static final String ee_16 = "/困";
    public static final String ee_17 = "/睡";
    public static final String ee_18 = "/疑问";
    public static final String ee_19 = "/晕";
    public static final String ee_20 = "/衰";
    public static final String ee_21 = "/再见";
    public static final String ee_22 = "/抓狂";
    public static final String ee_23 = "/偷笑";
    public static final String ee_24 = "/可爱";
    public static final String ee_25 = "/白眼";
    public static final String ee_26 = "/傲慢";
    public static final String ee_27 = "/饥饿";
    public static final String ee_28 = "/流汗";
    public static final String ee_29 = "/憨笑";
    public static final String ee_30 = "/奋斗";
    public static final String ee_31 = "/咒骂";
    public static final String ee_32 = "/嘘";
    public static final String ee_33 = "/折磨";
    public static final String ee_34 = "/敲打";
    public static final String ee_35 = "/鼓掌";

    /**
     * The order defines the numbering: KEYS[0] becomes ee_1, so inserting a code mid-array
     * renumbers every image after it.
     */
    private static final String[] KEYS = {ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8, ee_9, ee_10,
            ee_11, ee_12, ee_13, ee_14, ee_15, ee_16, ee_17, ee_18, ee_19, ee_20,
            ee_21, ee_22, ee_23, ee_24, ee_25, ee_26, ee_27, ee_28, ee_29, ee_30,
            ee_31, ee_32, ee_33, ee_34, ee_35};

    /**
     * 表情代码 -> 表情图片名
     */
    private static final Map<String, String> emoticons = new LinkedHashMap<String, String>();
    /**
     * Compiled once in the static block and shared; each addSmiles call creates its own Matcher.
     */
    private static final Pattern pattern;

    static {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < KEYS.length; i++) {
            // For example, i = 4 maps the fifth code to the name "ee_5".
            emoticons.put(KEYS[i], "ee_" + (i + 1));
            if (regex.length() > 0) {
                regex.append('|');
            }
            // Pattern.quote makes each code match literally. The alternation is tried left to
            // right, so when two codes could match at the same position the earlier key wins.
            regex.append(Pattern.quote(KEYS[i]));
        }
        pattern = Pattern.compile(regex.toString());
    }

    /**
     * 把文字中的表情代码替换成表情图片，返回是否有替换
     */
    public static boolean addSmiles(Context context, Spannable spannable) {
        boolean hasChanges = false;
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            boolean set = true;
            // Existing ImageSpans overlapping this match decide whether it is replaced. Spans
            // lying entirely inside the match are removed and redone, but one that reaches beyond
            // it leaves this match as it is.
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                if (spannable.getSpanStart(span) >= matcher.start()
                        && spannable.getSpanEnd(span) <= matcher.end()) {
                    // Removing inside the loop is fine because getSpans returned a separate array.
                    spannable.removeSpan(span);
                } else {
                    set = false;
                    break;
                }
            }
            if (set) {
                // Looks up the drawable named after the matched code. If the package has no such
                // drawable, the match stays plain text and does not count as a change.
                int resId = context.getResources().getIdentifier(emoticons.get(matcher.group()), "drawable",
                        context.getPackageName());
                if (resId != 0) {
                    hasChanges = true;
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the image
                    // span.
                    spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // True if at least one image span was set; removals alone do not count.
        return hasChanges;
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // addSmiles works on this new Spannable, not on the caller's CharSequence.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    public static SpannableString getSmiledSpannableString(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * Expects a full code such as the value of ee_1; a drawable name like "ee_1" is not a key and
     * returns false.
     */
    public static boolean containsKey(String key) {
        return emoticons.containsKey(key);
    }
}
