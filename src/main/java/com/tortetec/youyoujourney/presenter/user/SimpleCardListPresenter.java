/*
 * Loads the card list for a view that supplies its own request parameters, sending results to
 * SimpleCardListLoadAction and failures to SimpleCardListErrorAction.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.domain.CardListBean.CardlistEntity;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.view.RequestParamsView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

public class SimpleCardListPresenter extends BaseListPresenter<CardlistEntity,RequestParamsView<CardlistEntity>> {

    @Override
    protected void loadData(boolean clean, Bundle parms, boolean showLoading) {
        // A loading indicator appears only for a clean load; clean and showLoading are passed on
        // as the load action's isRefreshing and isFromCache flags.
        if (clean)
            getMvpView().showLoading(AppUtils.getStringRes(R.string.loading_tip));
        ApiServiceFactory.create(MainApi.class).getCardList(getMvpView().getRequestParams())
                .compose(RxTransformers.<CardListBean>ioMainTransformer())
                .subscribe(new SimpleCardListLoadAction(this,clean,showLoading),new SimpleCardListErrorAction(this));
    }
}
