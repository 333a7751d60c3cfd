/*
 * Receives the result of the download started by VoiceRecordDialog.loadVoice and passes it to the
 * dialog's handler. Success stores the local path and posts -4, which shows the recorded state.
 * Failure stores the marker string that loadVoice checks for, zeroes duration and posts -5, which
 * shows a toast and resets the dialog.
 */
package com.tortetec.youyoujourney.widget;

import com.tortetec.youyoujourney.hx.yychatroom.download.DownloadListener;
import com.tortetec.youyoujourney.uitls.AppLog;

class DownloadCallback implements DownloadListener {
    final VoiceRecordDialog owner;
    final String path;

    DownloadCallback(VoiceRecordDialog dialog, String localPath) {
        owner = dialog;
        path = localPath;
    }

    @Override
    public void onDownloadSuccess() {
        AppLog.debug("download path : " + path);
        owner.voiceFilePath = path;
        owner.handler.sendEmptyMessage(-4);
    }

    @Override
    public void onDownloadFailed() {
        owner.voiceFilePath = "###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER";
        owner.duration = 0;
        owner.handler.sendEmptyMessage(-5);
    }
}
