/*
 * Loads a product's price list into the bound view and sends other raw requests on its behalf.
 * loadPrice remembers the product id so RetryPriceClickListener can repeat the same request after
 * a failure. Price results go through ProductPriceSubscriber, and submitAndLoad results go through
 * PriceLoadSubscriber.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductPricePresenter extends BasePresenter<LocalRemoteDataView<ProductPriceBean, Void>> {

    /**
     * Package-visible so the retry listener can read it; null until loadPrice first runs.
     */
    String productId;
    private MainApi apiService;


    public ProductPricePresenter(LocalRemoteDataView<ProductPriceBean, Void> view) {
        super.bindView(view);
        apiService = ApiServiceFactory.create(MainApi.class);
    }


    final void showPriceError() {
        getMvpView().showError(AppUtils.getStringRes(R.string.request_error), new RetryPriceClickListener(this));
    }

    /**
     * checkIsBind runs before the view is touched for the loading indicator.
     */
    public void loadPrice(String pid) {
        checkIsBind();
        getMvpView().showLoading(AppUtils.getStringRes(R.string.loading_data_please_wait));
        this.productId=pid;
        // The action and product id are added straight into the map returned by buildCommonParams.
        Map<String, String> params = CommonParams.buildCommonParams();
        params.put("action", "user_product_pricelist");
        params.put("pid", productId);

        addSubscription(apiService.getProductPrice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductPriceSubscriber(this)));
    }

    /**
     * Shows no loading indicator; the error hint is the text the view receives if the request or
     * the body read fails.
     */
    public void submitAndLoad(Map<String,String> params,final  int requestCode,String errorHint){

        addSubscription(apiService.fetchRaw(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PriceLoadSubscriber(this,errorHint,requestCode)));

    }




}
