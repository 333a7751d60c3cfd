/*
 * Downloads the update APK on a background thread into the fixed APK path. It reads 1 KB chunks
 * until end of stream or until the cancelled flag is set. After each read it stores a percentage
 * in the updater and posts message 1. End of stream posts 2, a cancel posts 4 once the streams are
 * closed, and any exception posts 3.
 */
package com.tortetec.youyoujourney.update;

import android.util.Log;

import com.tortetec.youyoujourney.uitls.AppPaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件的线程
 */
class DownloadTask implements Runnable{
    final AppUpdater updater;
    DownloadTask(AppUpdater updater){
        this.updater = updater;
    }
    @Override
    public void run() {
        try {
            URL url = new URL(updater.downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // This is -1 when the server sends no length, and progress is then left unchanged.
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            File file = new File(AppUpdater.apkDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String apkFile = AppPaths.apkFilePath;
            File ApkFile = new File(apkFile);
            if (!ApkFile.exists()) {
                ApkFile.createNewFile();
            }
            try {
                FileOutputStream fos = new FileOutputStream(ApkFile);
                try {
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        if (length > 0) {
                            // For a length of 2048, after the first 1024 bytes: 1024 / 2048 * 100
                            // = 50.
                            updater.progress = (int) (((float) count / length) * 100);
                        }
                        // 更新进度条
                        updater.handler.sendEmptyMessage(1);
                        // Message 1 has already been sent at this point, so the final read also
                        // refreshes the display.
                        if (numread <= 0) {
                            // 下载完成,通知安装
                            updater.handler.sendEmptyMessage(2);
                            break;
                        }
                        // The loop checks cancelled after this write, so a cancel stops the
                        // download after the current chunk.
                        fos.write(buf, 0, numread);
                    } while (!updater.cancelled);// 点击取消终止下载
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
            // A normal finish leaves cancelled false, so message 4 is sent only after a cancel.
            if (updater.cancelled) {
                updater.handler.sendEmptyMessage(4);
            }
        } catch (Exception e) {
            Log.e("error", "---" + e.getMessage());
            updater.handler.sendEmptyMessage(3);
            e.printStackTrace();
        }
    }
}
