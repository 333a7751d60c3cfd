/*
 * Rx subscriber that turns an order submission response into a success or failure report on the
 * presenter's view. Stream errors report failure with null data, and so do responses whose message
 * lacks the success marker.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import com.tortetec.youyoujourney.domain.ServiceOrderBean;

import rx.Subscriber;

/**
 * 订单订阅者
 */
class OrderSubscriber extends Subscriber {
    private final ServiceOrderPresenter presenter;

    OrderSubscriber(ServiceOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors produce the same report as a rejected response, so the view cannot tell
        // the two apart.
        presenter.getMvpView().onOrderSubmitted(false, null);
    }

    @Override
    public void onNext(Object o) {
        handleOrderResult((ServiceOrderBean) o);
    }

    /**
     * Success is reported only when the message contains "成功". Any other message reports failure
     * with null data.
     */
    public void handleOrderResult(ServiceOrderBean serviceOrderBean) {
        if (serviceOrderBean.message.contains("成功")) {
            presenter.getMvpView().onOrderSubmitted(true, serviceOrderBean);
        } else {
            presenter.getMvpView().onOrderSubmitted(false, null);
        }
    }
}
