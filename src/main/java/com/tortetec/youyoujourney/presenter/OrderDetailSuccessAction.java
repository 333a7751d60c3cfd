/*
 * On a successful order detail load, hides the loading state and hands the parsed OrderDetailBean
 * to the view.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.OrderDetailBean;

import rx.functions.Action1;

class OrderDetailSuccessAction implements Action1<OrderDetailBean> {
    final OrderDetailPresenter presenter;

    OrderDetailSuccessAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(OrderDetailBean orderDetailBean) {
        presenter.getMvpView().hideLoading();
        presenter.getMvpView().setDataFromRemoteSource(orderDetailBean);
    }
}
