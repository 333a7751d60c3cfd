// Stand-in for Easemob chat SDK 2.x com.easemob.util.PathUtil (the SDK is not served by any registry).
package com.easemob.util;

import android.content.Context;

import java.io.File;

/**
 * 聊天文件（语音、图片）的存放目录
 */
public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private File voicePath;
    private File imagePath;

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return instance;
    }

    /**
     * 在应用的文件目录下建立 &lt;appKey&gt;/&lt;user&gt;/voice 与 image 目录
     */
    public void initDirs(String user, String appKey, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, (appKey == null ? "" : appKey.replace('#', '_')) + (user == null ? "" : File.separator + user));
        voicePath = new File(dir, "voice");
        imagePath = new File(dir, "image");
        voicePath.mkdirs();
        imagePath.mkdirs();
    }

    public File getVoicePath() {
        return voicePath;
    }

    public File getImagePath() {
        return imagePath;
    }
}
