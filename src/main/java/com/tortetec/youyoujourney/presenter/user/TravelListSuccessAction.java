/*
 * Success handler for the mapped travel rows: a refresh or refresh-page load replaces the view's
 * list by calling refresh with true, and any other load appends the rows through loadMore.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.NewTravelBean;

import java.util.List;

import rx.functions.Action1;

class TravelListSuccessAction implements Action1 {
    final UserTravelPresenter owner;
    final boolean isRefresh;
    final boolean isRefreshPage;

    TravelListSuccessAction(UserTravelPresenter owner, boolean isRefresh, boolean isRefreshPage) {
        this.owner = owner;
        this.isRefresh = isRefresh;
        this.isRefreshPage = isRefreshPage;
    }

    public void handleResult(List<NewTravelBean> datas) {
        // These flags must match the ones given to TravelListMapper, which adds the date header
        // row in the same cases.
        if (this.isRefresh || this.isRefreshPage) {
            this.owner.getMvpView().refresh(true, datas);
        } else {
            this.owner.getMvpView().loadMore(datas);
        }

    }

    @Override
    public void call(Object o) {
        this.handleResult((List) o);
    }
}
