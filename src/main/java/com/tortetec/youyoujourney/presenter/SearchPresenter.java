/*
 * List presenter whose loadData fetches nothing and only tells the SearchFinishView that the
 * search has finished. Its empty state is a blank View built from the application context.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.SearchFinishView;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter extends BaseListPresenter<BaseSearchBeanList.SearchBean, SearchFinishView<BaseSearchBeanList.SearchBean>> {

    Map<String, String> params = new HashMap<>();

    /**
     * params is filled once with the common request parameters when the presenter is built.
     */
    public SearchPresenter() {
        params.putAll(CommonParams.buildCommonParams());
    }

    @Override
    protected void loadData(boolean isRefresh, Bundle data, boolean isSilent) {
        ((SearchFinishView) getMvpView()).showSearchHasFinish();
    }

    @Override
    public void showEmptyState() {
        getMvpView().showEmpty(new View(AppUtils.getAppContext()), null);
    }
}
