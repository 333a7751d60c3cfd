/*
 * Two outcome callbacks; downloadFile calls one of them per download.
 */
package com.tortetec.youyoujourney.hx.yychatroom.download;

/**
 * 文件下载结果回调（在下载线程中调用）
 */
public interface DownloadListener {
    void onDownloadSuccess();

    void onDownloadFailed();
}
