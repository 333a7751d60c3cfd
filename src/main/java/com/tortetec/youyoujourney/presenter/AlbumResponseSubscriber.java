/*
 * Reads the raw reply to an avatar request as text and hands it to
 * UserInfoPresenter2.handleAvatarResponse. If the request fails, it resets the view's edit flags
 * and shows the stored user_photo preference string as a message. If the body cannot be read, it
 * only resets the flags.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class AlbumResponseSubscriber extends Subscriber<ResponseBody> {

    final UserInfoPresenter2 presenter;

    AlbumResponseSubscriber(UserInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.getMvpView().showEditFlags(true, false, true);
        String failPhotoUrl= SharedPrefs.getStringPref("user_photo", "");
        presenter.getMvpView().showMessage(failPhotoUrl);
    }

    public void handleResponse(ResponseBody body) {
        String msg = null;
        try {
            // body.string() consumes the response stream, so the body can be read only once.
            msg = body.string();
            AppLog.debug("msg ---- " + msg);
            presenter.handleAvatarResponse(msg);
        } catch (IOException e) {
            e.printStackTrace();
            presenter.getMvpView().showEditFlags(true, false, true);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        handleResponse(body);
    }
}
