/*
 * Downloads a URL to a file on a new background thread per call, then reports the outcome to the
 * listener on that same thread. download returns true only after an HTTP 200 response has been
 * copied fully to savePath. Any exception deletes the target file and returns false.
 */
package com.tortetec.youyoujourney.hx.yychatroom.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 聊天附件（语音）下载：在后台线程把 url 保存到 savePath，结果通知 listener
 */
public class ChatHelper {

    public static void downloadFile(final String url, final DownloadListener listener, final String savePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = download(url, savePath);
                // A null listener is allowed; the download still runs and the result is dropped.
                if (listener != null) {
                    if (ok) {
                        listener.onDownloadSuccess();
                    } else {
                        listener.onDownloadFailed();
                    }
                }
            }
        }, "ChatHelper-download").start();
    }

    private static boolean download(String url, String savePath) {
        HttpURLConnection conn = null;
        File target = new File(savePath);
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 fails before the target file is opened for writing.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (Exception e) {
            // Runs for any exception, including one thrown before writing began, so an existing
            // file at savePath is removed as well.
            target.delete();
            return false;
        } finally {
            // The connection is released on every path, including the early non-200 return.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
