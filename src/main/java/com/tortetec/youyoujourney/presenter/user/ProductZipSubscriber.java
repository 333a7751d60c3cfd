/*
 * Receives the combined detail and price list from loadProductDetail. It sends the detail to the
 * view's remote-data setter and the price to its local-data method, hides loading on completion,
 * and shows the retryable zip error on failure.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.ui.account.FormRequestView;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.List;

import rx.Subscriber;

class ProductZipSubscriber extends Subscriber {
    final ProductDetailPresenter owner;

    ProductZipSubscriber(ProductDetailPresenter owner) {
        super();
        this.owner = owner;
    }

    /**
     * Expects the two-entry list built by ProductZipCombiner, with the detail bean at index 0 and
     * the price bean at index 1; a shorter list throws.
     */
    public void onProductLoaded(List data) {
        AppLog.debug("---loading product Info ---" + data.get(0) + "---" + data.get(1));
        ProductDetailBean detailBean = (ProductDetailBean) data.get(0);
        ProductPriceBean priceBean = (ProductPriceBean) data.get(1);
        ((FormRequestView) this.owner.getMvpView()).setDataFromRemoteSource(detailBean);
        ((FormRequestView) this.owner.getMvpView()).getDataFromLocalSource(priceBean);
    }

    @Override
    public void onCompleted() {
        this.owner.getMvpView().hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---loading zip error----" + e);
        this.owner.showZipError();
    }

    @Override
    public void onNext(Object o) {
        this.onProductLoaded((List) o);
    }
}
