/*
 * Reports the result of UserEditPresenter.uploadMusic, keeping the recording length and file path
 * so that every outcome reaches the view through showAvatarUpdate with them. The body is read as
 * text and judged by handleMusicResponse, and a failed request or an unreadable body is reported
 * as failure.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class MusicUploadSubscriber extends Subscriber {
    final UserEditPresenter owner;
    final long musicLength;
    final String filePath;

    MusicUploadSubscriber(UserEditPresenter owner, long musicLength, String filePath) {
        this.owner = owner;
        this.musicLength = musicLength;
        this.filePath = filePath;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError("error" + "--1--" + e.getMessage());
        owner.getMvpView().showAvatarUpdate(false, musicLength, filePath);
    }

    @Override
    public void onNext(Object o) {
        onMusicUploaded((ResponseBody) o);
    }

    public void onMusicUploaded(ResponseBody responseBody) {
        try {
            // string() reads the whole body and can throw IOException, which is treated as a
            // failed upload.
            String msg = responseBody.string();
            AppLog.debug("msg ---- " + msg);
            owner.handleMusicResponse(msg, musicLength, filePath);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            owner.getMvpView().showAvatarUpdate(false, musicLength, filePath);
        }
    }
}
