/*
 * Receives the result of reloadDetail: each ProductDetailBean goes to the view's remote-data
 * setter, completion hides loading, and an error is logged and turned into the retryable error
 * view from showDetailError.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.ui.account.FormRequestView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class ProductDetailSubscriber extends Subscriber {
    final ProductDetailPresenter owner;

    ProductDetailSubscriber(ProductDetailPresenter owner) {
        super();
        this.owner = owner;
    }

    public void setDetail(ProductDetailBean bean) {
        ((FormRequestView) this.owner.getMvpView()).setDataFromRemoteSource(bean);
    }

    @Override
    public void onCompleted() {
        this.owner.getMvpView().hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---loading zip error----" + e);
        // The retry listener behind this error calls reloadDetail again, so each failure offers
        // another retry.
        this.owner.showDetailError();
    }

    @Override
    public void onNext(Object o) {
        this.setDetail((ProductDetailBean) o);
    }
}
