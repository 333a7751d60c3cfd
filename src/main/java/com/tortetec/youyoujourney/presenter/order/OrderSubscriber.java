/*
 * Handles the add-trade response from OrderConfirmPresenter.submitOrder: a result re-enables
 * submit and shows the returned order info, while an error disables submit.
 */
package com.tortetec.youyoujourney.presenter.order;

import com.tortetec.youyoujourney.domain.OrderInfoBean;

import rx.Subscriber;

class OrderSubscriber extends Subscriber<OrderInfoBean> {
    final OrderConfirmPresenter presenter;

    OrderSubscriber(OrderConfirmPresenter ocp){
        presenter = ocp;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try{
            // The view is null-checked and any exception from disabling submit is only printed, so
            // the error handler does not rethrow.
            if(presenter.getMvpView()!=null) {
                presenter.getMvpView().setSubmitEnabled(false);
            }
        }catch(Exception ee){
            ee.printStackTrace();
        }
    }

    @Override
    public void onNext(OrderInfoBean orderInfoBean) {
        presenter.getMvpView().setSubmitEnabled(true);
        presenter.getMvpView().showOrderInfo(orderInfoBean);
    }
}
