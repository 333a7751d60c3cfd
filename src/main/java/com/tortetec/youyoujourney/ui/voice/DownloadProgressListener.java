/*
 * Receives progress from the voice download started in VoiceMessageView.downloadAudio and only
 * logs the percentage, completion and calling thread; it does not update the view.
 */
package com.tortetec.youyoujourney.ui.voice;

import com.tortetec.youyoujourney.progress.ProgressCallback;
import com.tortetec.youyoujourney.uitls.AppLog;

class DownloadProgressListener implements ProgressCallback {
    final VoiceMessageView owner;

    DownloadProgressListener(VoiceMessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        AppLog.debug("-----Finish--" + Thread.currentThread());
        AppLog.debug("-----load-Finish---");
    }

    @Override
    public void onProgress(int percent) {
        AppLog.debug("------percent-" + Thread.currentThread());
        AppLog.debug("-----load-percent---" + percent);
    }
}
