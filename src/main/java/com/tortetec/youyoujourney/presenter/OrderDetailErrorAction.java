/*
 * On a failed order detail load, hides the loading state and shows the network error text with a
 * retry listener that reloads through OrderDetailPresenter.retryLoadOrderDetail.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.functions.Action1;

class OrderDetailErrorAction implements Action1<Throwable> {
    final OrderDetailPresenter presenter;

    OrderDetailErrorAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.getMvpView().hideLoading();
        presenter.getMvpView().showError(AppUtils.getStringRes(R.string.error_network), new RetryDetailClickListener(this));
    }
}
