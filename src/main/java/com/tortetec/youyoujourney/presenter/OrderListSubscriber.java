/*
 * Receives the order list response for OrderListPresenter and routes it to the presenter's
 * LoadingView. The refresh and reload flags captured at construction decide whether the orders are
 * appended or replace the shown data, and which error code the view gets.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserJoinBean;
import com.tortetec.youyoujourney.domain.UserJoinBean.Order;
import com.tortetec.youyoujourney.ui.view.LoadingView;

import java.util.List;

import rx.Subscriber;

class OrderListSubscriber extends Subscriber {

    final OrderListPresenter presenter;
    final boolean isRefresh;
    final boolean isReload;

    OrderListSubscriber(OrderListPresenter orderListPresenter, boolean refresh, boolean reload) {
        this.presenter = orderListPresenter;
        this.isRefresh = refresh;
        this.isReload = reload;
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not a UserJoinBean fails this cast.
        handleOrderList((UserJoinBean) o);
    }

    public void handleOrderList(UserJoinBean userJoinBean) {
        List<Order> orderlist = userJoinBean.datas.orderlist;
        // With both flags false the list goes to loadMore; if either is true it goes to
        // refresh(true, ...). For example, a reload with refresh=false still replaces the shown
        // orders.
        if (!isRefresh && !isReload) {
            ((LoadingView) presenter.getMvpView()).loadMore(orderlist);
        } else {
            ((LoadingView) presenter.getMvpView()).refresh(true, orderlist);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Only isRefresh picks the code: 1 for a refresh, 2 otherwise. The view call is
                // skipped when no view is bound, and exceptions from it are printed.
                if (isRefresh) {
                    ((LoadingView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((LoadingView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }
}
