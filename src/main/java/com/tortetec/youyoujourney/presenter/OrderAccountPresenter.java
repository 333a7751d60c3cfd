/*
 * Loads an order account and an ad together and shows both in an OrderAdView. loadOrderData shows
 * a loading message, reads uid and action from the view's Intent and starts both requests on IO
 * threads. It zips the two replies into a list through OrderAdZipFunc. OrderAdAction shows the
 * result on the main thread, and OrderErrorAction handles a failure of either request. Both
 * outcomes hide the loading state, and failures go through showFailure.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.OrderAccountBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.OrderAdView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order Account Presenter。
 */
public class OrderAccountPresenter extends BasePresenter {

    /**
     * Only the most recent load is held, so unBindView cancels that one alone.
     */
    private Subscription subscription;

    /**
     * 显示view失败的状态
     */
    final void showFailure() {
        ((OrderAdView) getMvpView()).hideLoading();
        ((OrderAdView) getMvpView()).showOrderAccount(null);
    }

    public void loadOrderData(){
        // Must come first, because the steps below read the view for the loading message, the
        // Intent and the ad parameters.
        checkIsBind();
        ((OrderAdView) getMvpView()).showLoading(AppUtils.getStringRes(R.string.operation_data_loading));

        Intent intent = ((OrderAdView) getMvpView()).getIntent();
        String uid = intent.getStringExtra("uid");
        String action = intent.getStringExtra("action");
        Observable<OrderAccountBean> obs = ServiceFactory.getApiService(UserApi.class).getOrderAccount(CommonParams.buildCommonParams(), uid, action)
                .subscribeOn(Schedulers.io());

        // The ad request takes its parameters from the view, not from the Intent.
        Observable<DdrAdBean> obs2s = ServiceFactory.getApiService(UserApi.class).getDdrAd(((OrderAdView) getMvpView()).getAdParams()).subscribeOn(Schedulers.io());
        // both requests are combined; the view is updated only when both have answered
        subscription = Observable.zip(obs, obs2s, new OrderAdZipFunc(this)
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new OrderAdAction(this)
                , new OrderErrorAction(this)
        );
    }

    public void bindOrderView(OrderAdView orderAdView) {
        super.bindView(orderAdView);
    }

    @Override
    public void bindView(BaseView view) {
        bindOrderView((OrderAdView) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }


}
