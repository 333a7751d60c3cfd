/*
 * Handles the service list reply for a non-refresh load from ServiceListPresenter. The list is
 * forwarded with the captured filter values and page to handleServiceList. On failure the view
 * gets a null list through refresh or loadMore.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.ServiceListBean;

import rx.Subscriber;

class ServiceListSubscriber extends Subscriber {
    final ServiceListPresenter presenter;
    final boolean isRefresh;
    final boolean refreshTarget;
    final int page;
    final String startAge;
    final String endAge;
    final String sex;

    /**
     * Receives loadData's refreshMode as isRefresh and its isRefresh as refreshTarget. The
     * presenter uses this class only when its isRefresh is false, so refreshTarget is always false
     * here.
     */
    ServiceListSubscriber(ServiceListPresenter presenter, boolean isRefresh, boolean refreshTarget, String sex, String startAge, String endAge, int page) {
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
        // Exceptions thrown by the view are printed and swallowed, so an error ends the stream
        // without further handling.
        try {
            if (isRefresh) {
                presenter.getMvpView().refresh(refreshTarget, null);
            } else {
                presenter.getMvpView().loadMore(null);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        handleResult((ServiceListBean) o);
    }
}
