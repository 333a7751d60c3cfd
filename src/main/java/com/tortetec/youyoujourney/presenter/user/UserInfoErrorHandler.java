/*
 * Error callback for UserAccountPresenter2.queryInfo that logs the throwable and shows the
 * caller's message under the caller's requestType.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class UserInfoErrorHandler implements Action1<Throwable> {


    final UserAccountPresenter2 presenter;
    final String errorMessage;
    final int requestType;

    UserInfoErrorHandler(UserAccountPresenter2 presenter, String errorMessage, int requestType) {
        this.presenter = presenter;
        this.errorMessage = errorMessage;
        this.requestType = requestType;
    }

    public void handleError(Throwable e) {
        AppLog.debug("get user info error " + e);
        // Guarded so an exception thrown by the view is printed instead of escaping the error
        // callback.
        try {
            presenter.getMvpView().showLoadingError(errorMessage, requestType);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void call(Throwable throwable) {
        this.handleError(throwable);
    }
}
