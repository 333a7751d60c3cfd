/*
 * Handles a failed card-list request for SimpleCardListPresenter: it logs the error and shows a
 * request-error message. The message's retry button reloads through SimpleCardListRetryListener,
 * which reaches the presenter through this action's field.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class SimpleCardListErrorAction implements Action1<Throwable> {

    final SimpleCardListPresenter presenter;

    SimpleCardListErrorAction(SimpleCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        onCardListError(throwable);
    }

    public void onCardListError(Throwable throwable) {
        AppLog.debug("--->>throwable---->>" + throwable);
        presenter.getMvpView().showError(AppUtils.getStringRes(R.string.request_error), new SimpleCardListRetryListener(this));
    }


}
