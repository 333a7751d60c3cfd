/*
 * Holds path constants taken from AppPaths and the cache-clear message codes. It also resolves the
 * server base URL from a string resource on each call, with a built-in default as fallback.
 */
package com.tortetec.youyoujourney.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.uitls.AppPaths;

/**
 * 服务器配置：服务器地址和本地缓存路径
 */
public class ServerConfig {

    /** 没有 Context 时使用的服务器地址 */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8866/";

    /** 缓存根目录（设置页显示其大小并可清除） */
    public static final String cachePath = AppPaths.cacheDir;

    /** 拍照等保存图片的目录 */
    public static final String imageDir = AppPaths.imagesDir;

    /** 网络图片的缓存目录，文件名由 FileNameUtil 根据图片地址生成 */
    public static final String imageCacheDir = AppPaths.cacheImagesDir;

    /** 头像等照片的本地目录（与图片缓存目录相同） */
    public static final String PHOTO_DIR = imageCacheDir;

    /** 清除缓存的结果（Handler 消息） */
    public static final int VALUE_CLEAR_CACHE_SUCCESS = 1;
    public static final int VALUE_CLEAR_CACHE_FALSE = 2;

    /**
     * 服务器地址，取自字符串资源 server_base_url，以 / 结尾
     */
    public static String getBaseUrl() {
        // Read on every call rather than cached, so it follows the current application context and
        // resource.
        Context context = YyApplication.getContext();
        String url = null;
        if (context != null) {
            try {
                url = context.getString(R.string.server_base_url);
            } catch (Exception e) {
                url = null;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        // Guarantees the trailing slash that callers rely on when appending paths; e.g. a resource
        // of host:port becomes host:port/.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }
}
