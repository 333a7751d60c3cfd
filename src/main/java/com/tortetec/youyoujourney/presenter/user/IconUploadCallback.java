/*
 * Success callback for UserAccountPresenter2.uploadAvatar; it reads the server's reply and passes
 * it to the view as a success with request type 6.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import okhttp3.ResponseBody;

import rx.functions.Action1;

/**
 * 上传头像的回调
 */
class IconUploadCallback implements Action1<ResponseBody> {

    final UserAccountPresenter2 presenter;

    IconUploadCallback(UserAccountPresenter2 presenter) {
        this.presenter = presenter;
    }
    public void handleIconSuccess(ResponseBody b) {
        try {
            String iconResponse = b.string();
            AppLog.debug("current user icon1 : " + iconResponse);
            b.close();
            presenter.getMvpView().showLoadingSuccess(iconResponse, 6);
        } catch (Exception e) {
            presenter.getMvpView().showLoadingError("", 6);
        }
    }

    @Override
    public void call(ResponseBody response) {
        this.handleIconSuccess(response);
    }
}
