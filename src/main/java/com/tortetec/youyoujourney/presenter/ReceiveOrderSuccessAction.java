/*
 * On a successful receive order request, hides the loading state and passes the OrderDetailBean to
 * the view, exactly as OrderDetailSuccessAction does for a detail load.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.OrderDetailBean;

import rx.functions.Action1;

class ReceiveOrderSuccessAction implements Action1<OrderDetailBean> {
    final OrderDetailPresenter presenter;

    ReceiveOrderSuccessAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(OrderDetailBean orderDetailBean) {
        presenter.getMvpView().hideLoading();
        presenter.getMvpView().setDataFromRemoteSource(orderDetailBean);
    }
}
