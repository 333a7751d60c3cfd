/*
 * Handles a failed send-code request by logging the throwable and disabling the login control on
 * the view.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SendCodeErrorAction implements Action1<Throwable> {

    final RegisterPresenter presenter;

    SendCodeErrorAction(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        AppLog.debug("sendAuthorCode error:" + throwable);
        // This is the same disabled state that LoginStatusAction sets for a failed result.
        presenter.getMvpView().setLoginEnabled(false);
    }
}
