/*
 * Receives the result of an account-info request for UserAccountPresenter: each emitted
 * AccountBean is passed to the view's remote-data setter, completion hides the loading indicator,
 * and an error is logged and handed to the presenter's onLoadError.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.AccountBean;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class AccountInfoSubscriber extends Subscriber {
    final UserAccountPresenter owner;

    AccountInfoSubscriber(UserAccountPresenter owner) {
        super();
        this.owner = owner;
    }

    public void handleAccountInfo(AccountBean bean) {
        ((LocalRemoteDataView) this.owner.getMvpView()).setDataFromRemoteSource(bean);
    }

    @Override
    public void onCompleted() {
        this.owner.getMvpView().hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("--getAccountInfo--" + e.toString());

        // A failure inside onLoadError is caught and printed, so it does not escape from onError.
        try {
            this.owner.onLoadError();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onNext(Object o) {
        this.handleAccountInfo((AccountBean) o);
    }
}
