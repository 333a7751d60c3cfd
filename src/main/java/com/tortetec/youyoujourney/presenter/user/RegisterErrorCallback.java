/*
 * Error callback paired with MessageCallback in UserAccountPresenter2.sendWithCallback: logs the
 * throwable and shows the req_failed text under the caller's requestType.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class RegisterErrorCallback implements Action1<Throwable> {


    final UserAccountPresenter2 presenter;
    final int requestType;

    RegisterErrorCallback(UserAccountPresenter2 presenter, int requestType) {
        this.presenter = presenter;
        this.requestType = requestType;
    }

    public void handleError(Throwable e) {
        AppLog.debug("register request " + e);
        // The view call is wrapped so an exception from the view is printed rather than raised
        // from the callback.
        try {
            presenter.getMvpView().showLoadingError(AppUtils.getStringRes(R.string.req_failed), requestType);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void call(Throwable throwable) {
        this.handleError(throwable);
    }
}
