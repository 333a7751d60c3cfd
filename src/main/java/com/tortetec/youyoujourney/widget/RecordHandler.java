/*
 * Runs on the looper of the thread that constructed the dialog and applies posted messages to its
 * views. Positive what values pick a frame from waveDrawables; the recorder is given this handler
 * in beforeShow. -1 and -2 carry formatted time text from tick. -4 and -5 come from
 * DownloadCallback.
 */
package com.tortetec.youyoujourney.widget;

import android.os.Handler;
import android.os.Message;

import com.tortetec.youyoujourney.uitls.ToastUtils;

class RecordHandler extends Handler {
    final VoiceRecordDialog owner;

    RecordHandler(VoiceRecordDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void handleMessage(Message message) {
        // A what of 0 or less never selects a frame, so waveDrawables[0] is not shown from here.
        if (message.what > 0) {
            owner.waveImage.setImageDrawable(owner.waveDrawables[message.what]);
        } else if(message.what == -1) {
            owner.timeText.setText(message.obj.toString());
        } else if(message.what == -2) {
            owner.elapsedText.setText(message.obj.toString());
        } else if (message.what == -4) {
            owner.showRecorded();
        } else if (message.what == -5) {
            ToastUtils.showBottomLongToast(owner.context, "下载失败，请重新录制");
            owner.resetState();
        }
    }
}
