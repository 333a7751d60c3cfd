/*
 * Error handler for the travel-list request: after logging, it passes the view a one-item list
 * holding a NewTravelBean constructed with 1. Unlike the success path, which always passes true,
 * the refresh flag is passed as given.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.NewTravelBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

class TravelListErrorAction implements Action1 {
    final UserTravelPresenter owner;
    final boolean isRefresh;

    TravelListErrorAction(UserTravelPresenter owner, boolean isRefresh) {
        this.owner = owner;
        this.isRefresh = isRefresh;
    }

    public void handleError(Throwable throwable) {
        AppLog.debug("request error : " + throwable);
        List travelList = new ArrayList();
        NewTravelBean dateTravel = new NewTravelBean(1);
        travelList.add(dateTravel);
        this.owner.getMvpView().refresh(this.isRefresh, travelList);
    }

    @Override
    public void call(Object o) {
        this.handleError((Throwable) o);
    }
}
