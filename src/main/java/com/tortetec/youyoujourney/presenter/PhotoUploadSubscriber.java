/*
 * Finishes the avatar upload started by UserEditPresenter.uploadHeadIcon. The response text goes
 * to handlePhotoResponse. On a failed request the toggles are reset with the success flag false
 * and the previously stored photo is shown again. The cropped file at filePath is deleted when the
 * stream ends, both on completion and on error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class PhotoUploadSubscriber extends Subscriber {
    final UserEditPresenter owner;
    final String filePath;

    PhotoUploadSubscriber(UserEditPresenter owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void onCompleted() {
        StorageUtils.deleteFilePath(filePath);
    }

    @Override
    public void onError(Throwable e) {
        owner.getMvpView().showToggleStates(true, false, true);
        owner.getMvpView().showNickname(SharedPrefs.getStringPref("user_photo", ""));
        StorageUtils.deleteFilePath(filePath);
    }

    @Override
    public void onNext(Object o) {
        onPhotoUploaded((ResponseBody) o);
    }

    public void onPhotoUploaded(ResponseBody responseBody) {
        try {
            String msg = responseBody.string();
            AppLog.debug("msg ---- " + msg);
            owner.handlePhotoResponse(msg);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            // Unlike onError, this path does not restore the shown photo from preferences.
            owner.getMvpView().showToggleStates(true, false, true);
        }
    }
}
