/*
 * Handles the service list reply for a refresh load from ServiceListPresenter. Results go to
 * handleServiceList with the filters and page captured when the request was made. On failure the
 * error is logged and the view gets a null list through refresh or loadMore.
 */
package com.tortetec.youyoujourney.presenter;

import android.util.Log;

import com.tortetec.youyoujourney.domain.ServiceListBean;

import rx.Subscriber;

class ServiceListLoggingSubscriber extends Subscriber {
final ServiceListPresenter presenter;
    final boolean isRefresh;
    final boolean refreshTarget;
    final int page;
    final String startAge;
    final String endAge;
    final String sex;

    /**
     * ServiceListPresenter passes its refreshMode as isRefresh and its own isRefresh as
     * refreshTarget. So isRefresh here picks refresh or loadMore, and refreshTarget is the flag
     * forwarded to refresh.
     */
    ServiceListLoggingSubscriber(ServiceListPresenter presenter, boolean isRefresh, boolean refreshTarget, String sex, String startAge, String endAge, int page) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.refreshTarget = refreshTarget;
        this.sex = sex;
        this.startAge = startAge;
        this.endAge = endAge;
        this.page = page;
    }

    public void handleResult(ServiceListBean serviceListBean) {
        presenter.handleServiceList(sex, startAge, endAge, page, isRefresh, refreshTarget, serviceListBean);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ERROR--1--",e+"");
        try {
        if (isRefresh) {
            presenter.getMvpView().refresh(refreshTarget, null);
        } else {
            presenter.getMvpView().loadMore(null);
        }
        }catch (Exception exception){
            exception.printStackTrace();
            // If updating the view throws, the presenter's error state is shown instead.
            presenter.showErrorState();
        }
    }

    @Override
    public void onNext(Object o) {
        handleResult((ServiceListBean) o);
    }
}
