/*
 * Error callback for UserAccountPresenter2.uploadAvatar: logs the throwable and shows an empty
 * error with request type 6, the type IconUploadCallback also uses, so both outcomes reach the
 * view under one type.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class IconUploadErrorCallback implements Action1<Throwable> {


    final UserAccountPresenter2 presenter;

    IconUploadErrorCallback(UserAccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleIconError(Throwable throwable) {
        AppLog.debug("current user icon2 : " + throwable);
        presenter.getMvpView().showLoadingError("", 6);
    }

    @Override
    public void call(Throwable throwable) {
        handleIconError(throwable);
    }
}
