/*
 * Thin wrappers that save JPEG bitmaps and resolve their paths by name.
 */
package com.tortetec.youyoujourney.images;

import android.graphics.Bitmap;

import com.tortetec.youyoujourney.uitls.StorageUtils;

import java.io.File;

/**
 * 按名字在图片目录中保存和查找 JPEG 图片（目录和文件名规则同 StorageUtils.getJpegPath）
 */
public class BitmapStorage {

    /**
     * 名为 name 的图片文件路径
     */
    public static String getPath(String name) {
        return StorageUtils.getJpegPath(name);
    }

    /**
     * 同 getPath
     */
    public static String getFilePath(String name) {
        return getPath(name);
    }

    /**
     * 以 name 为名保存到图片目录
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        StorageUtils.saveBitmapAsJpeg(bitmap, name);
    }

    /**
     * 以 name 为名保存到 dir 目录，返回文件路径
     */
    public static String saveBitmapToDir(Bitmap bitmap, String name, String dir) {
        // Missing parent folders are created too. The file is name plus ".JPEG", so name x in dir
        // d gives the absolute path of d/x.JPEG, which is returned unconditionally after the save
        // call.
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String path = new File(folder, name + ".JPEG").getAbsolutePath();
        StorageUtils.saveBitmapToPath(bitmap, path);
        return path;
    }
}
