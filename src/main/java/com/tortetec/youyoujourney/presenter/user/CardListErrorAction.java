/*
 * Handles a failed card-list request for BankCardListPresenter by logging the error and showing a
 * request-error message whose retry button reloads the list through CardListRetryListener.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class CardListErrorAction implements Action1<Throwable> {

    final BankCardListPresenter presenter;

    CardListErrorAction(BankCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onCardListError(throwable);
    }

    public void onCardListError(Throwable throwable) {
        AppLog.debug("--->>throwable---->>" + throwable);
        // The retry listener keeps this action so it can reach the presenter when clicked later.
        presenter.getMvpView().showError(AppUtils.getStringRes(R.string.request_error), new CardListRetryListener(this));
    }


}
