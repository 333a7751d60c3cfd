/*
 * Success handler for the mapped area list: it hands the CityItem list to the view's local-data
 * method, then hides the loading indicator that loadAreas showed.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.ui.account.LocalRemoteDataView;
import com.tortetec.youyoujourney.user.location.CityItem;

import java.util.List;

import rx.functions.Action1;

class AreaListSuccessAction implements Action1
{
    final AreaPresenter owner;

    AreaListSuccessAction(AreaPresenter owner)
    {
        this.owner = owner;
    }

    public void handleAreaList(List<CityItem> list) {
        ((LocalRemoteDataView) this.owner.getMvpView()).getDataFromLocalSource(list);
        ((LocalRemoteDataView) this.owner.getMvpView()).hideLoading();

    }

    @Override
    public void call(Object o) {
        this.handleAreaList((List) o);
    }
}
