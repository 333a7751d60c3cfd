/*
 * Creates the app directories listed in AppPaths, but only while external storage is mounted;
 * directories that already exist are left as they are.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Environment;

import java.io.File;

public class StorageDirectories {

    public static void ensureAppDirectories() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            ensureDirectory(AppPaths.cacheDir);
            ensureDirectory(AppPaths.imagesDir);
            ensureDirectory(AppPaths.cacheImagesDir);
            ensureDirectory(AppPaths.pengyouDir);
            ensureDirectory(AppPaths.apkDir);
        }
    }

    private static void ensureDirectory(String path) {
        File directory = new File(path);
        if (directory != null) {
            if (!directory.exists()) {
                // mkdirs also creates any missing parent directories.
                directory.mkdirs();
            }
        }
    }

}
