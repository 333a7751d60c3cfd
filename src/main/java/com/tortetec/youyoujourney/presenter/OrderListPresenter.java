/*
 * Fetches one page of the user's orders through UserApi.getJoins using "action", "uid", "state"
 * and "page" from the Bundle. An OrderListSubscriber pushes the result into the bound LoadingView.
 * The call runs on the io scheduler and delivers on the main thread. unBindView runs the base
 * unbinding first and then cancels the request held in the field.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserJoinBean.Order;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends BaseListPresenter {
    /**
     * Holds only the latest loadData request, because each load replaces it; unBindView cancels
     * only that one.
     */
    private Subscription subscription;

    @Override
    public void setView(ListDataView listView) {
        // The cast requires a LoadingView; any other ListDataView fails here with
        // ClassCastException.
        setOrderView((LoadingView) listView);
    }

    public void setOrderView(LoadingView<Order> orderView) {
        super.setView(orderView);
    }

    @Override
    protected void loadData(boolean refresh, Bundle peekParams, boolean reload) {
        // A missing "page" is sent as "0", since getInt defaults to 0; missing strings, including
        // "state", are passed as null.
        subscription = ServiceFactory.createService(UserApi.class).getJoins(CommonParams.buildCommonParams(),
                peekParams.getString("action"),
                peekParams.getString("uid"),
                peekParams.getString("state"),
                String.valueOf(peekParams.getInt("page")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderListSubscriber(this, refresh, reload));
    }

    @Override
    public void startLoad(Bundle peekParams) {
        // Both flags are false, so the first load is delivered through loadMore, not refresh.
        loadData(false, peekParams, false);
    }

    @Override
    public void bindView(BaseView baseView) {
        setOrderView((LoadingView) baseView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            // This runs only while the last request is still subscribed.
            subscription.unsubscribe();
        }
    }
}
