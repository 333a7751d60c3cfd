/*
 * Returns the absolute path of ServerConfig.PHOTO_DIR, first creating that directory and any
 * missing parents.
 */
package com.tortetec.youyoujourney.common.util;

import java.io.File;

/**
 * 拍照图片的存放目录
 */
public class FileUtils {

    public static String getPhotoDir() {
        File dir = new File(ServerConfig.PHOTO_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
