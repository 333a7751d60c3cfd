/*
 * Loads one page of the travel list. loadData fills the shared parameter map with the action, uid,
 * tguid and page number from the arguments, logs the map, and requests the journey on the IO
 * scheduler. TravelListMapper builds the rows, and the main thread hands them to
 * TravelListSuccessAction or, on error, to TravelListErrorAction.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.os.Bundle;

import com.tortetec.youyoujourney.domain.NewTravelBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.account.PagedListView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserTravelPresenter extends BaseListPresenter<NewTravelBean, PagedListView<NewTravelBean>> {

    @Override
    protected void loadData(boolean isRefresh, Bundle arguments, final boolean isRefreshPage) {
        // 请求数据
        mContainer.put("action", "user_travel_mylist");
        // A missing uid or tguid is sent as an empty string, and a missing page is sent as 0, the
        // default that Bundle.getInt returns.
        mContainer.put("uid", arguments.getString("uid", ""));
        mContainer.put("tguid", arguments.getString("tguid", ""));
        mContainer.put("page", String.valueOf(arguments.getInt("page")));
        CommonUtils.logMap(mContainer);
        addSubscription(
                ServiceUtil.ServiceFactory.create(MainApi.class).getUserJourney(mContainer)
                        .map(new TravelListMapper(this, isRefresh, isRefreshPage))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TravelListSuccessAction(this, isRefresh, isRefreshPage),
                                new TravelListErrorAction(this, isRefresh)));
    }
}
