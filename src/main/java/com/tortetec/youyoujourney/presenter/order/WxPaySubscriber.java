/*
 * Handles the server's WeChat pay parameters: onNext prints them and passes the data to
 * PayPresenter.startWxPay, onCompleted tells the view to finish payment, and errors are only
 * printed to standard output.
 */
package com.tortetec.youyoujourney.presenter.order;

import com.tortetec.youyoujourney.domain.WePayBean;

import rx.Subscriber;

class WxPaySubscriber extends Subscriber<WePayBean> {
    final PayPresenter presenter;

    WxPaySubscriber(PayPresenter pp){
        presenter = pp;
    }
    @Override
    public void onCompleted() {
        presenter.getMvpView().finishPayment();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println("error-wx==========" + e.getMessage());
    }

    @Override
    public void onNext(WePayBean wePayBean) {
        System.out.println("==========" + wePayBean.data);
        presenter.startWxPay(wePayBean.data);
    }
}
