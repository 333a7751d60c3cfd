/*
 * String helpers: a blank check, a readable file size, and the "last updated" label of
 * pull-to-refresh lists. The label keeps each request's last refresh time in a static map for the
 * life of the process.
 */
package com.tortetec.youyoujourney.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧界面使用的字符串工具
 */
public class StringUtils {

    /** 每个列表请求上次刷新的时间（毫秒） */
    private static final Map<String, Long> lastUpdates = new HashMap<String, Long>();

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty too.
        return TextUtils.isEmpty(text) || text.trim().length() == 0;
    }

    /**
     * 文件大小：B、K、M、G
     */
    public static String formatSize(long size) {
        // Binary units with one decimal; e.g. 1536 gives 1.5K, and 1048576, being not below
        // 1024*1024, gives 1.0M.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1fK", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format("%.1fM", size / (1024.0 * 1024));
        }
        return String.format("%.1fG", size / (1024.0 * 1024 * 1024));
    }

    /**
     * 刷新时间的相对描述，time 为毫秒；0 表示从未刷新
     */
    public static String formatUpdateTime(Context context, long time) {
        if (time <= 0) {
            return "从未";
        }
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * 按请求记录刷新时间，返回 "更新于：" 加上次刷新时间
     */
    public static String formatLastUpdate(Context context, Object requestKey) {
        String key = String.valueOf(requestKey);
        // The previous time is read before now is stored, so the first call for a key shows 从未 and
        // each later call shows the time of the call before it.
        Long last = lastUpdates.get(key);
        lastUpdates.put(key, System.currentTimeMillis());
        return "更新于：" + formatUpdateTime(context, last == null ? 0 : last);
    }
}
