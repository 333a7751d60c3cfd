/*
 * Runs the product search screen through two RxJava paths. searchProduct sends a keyword query to
 * MainApi.getSearchJourney, maps the response with JourneyToProductMapper and shows it through
 * SearchProductListAction, or the empty state on error. loadData zips saved history products from
 * RecommendProductSource with an always-empty list, merges them with ProductListMerger and appends
 * the result through SearchProductResultAction. In both paths, subscription starts on the IO
 * scheduler and results arrive on the main thread.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchProductPresenter extends BaseListPresenter<SearchProductBean, AppendableListView<SearchProductBean>> {

    /**
     * Shared by every searchProduct call. Keys are overwritten on each call but never removed, so
     * entries from one search stay in the map for the next.
     */
    private Map<String, String> params = new HashMap<>();
    public SearchProductPresenter(){
        params.putAll(CommonParams.buildCommonParams());
    }

    /**
     * Returns a source that emits one empty list on each subscription, whatever the arguments, so
     * the merged loadData result is the history list alone.
     */
    private Observable<List<SearchProductBean>> createEmptyProducts(boolean refresh, boolean isAppend,int searchType,Map<String,String> params) {
        return Observable.create(new EmptyProductSource(this));

    }


    public void searchProduct(String keyword, boolean isAppend, int pageIndex,int searchType,String cityCode) {
        params.put("keyword", keyword);
        params.put("page", String.valueOf(pageIndex));
        params.put("citycode", cityCode);
        // searchType 1 selects the input-search action; any other value, for example 2, selects
        // the guide-input action.
        if(searchType == 1)
            params.put("action", "index_index_inputsearch");
        else
            params.put("action", "index_index_guideinput");
        CommonUtils.logMap(params);

        // Here map comes after observeOn, so JourneyToProductMapper runs on the main thread while
        // the network call is subscribed on IO.
        ApiFactory2.create(MainApi.class).getSearchJourney(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new JourneyToProductMapper(this, searchType)).subscribe(new SearchProductListAction(this,isAppend),
                new SearchProductErrorHandler(this));
    }


    @Override
    protected void loadData(boolean refresh, Bundle bundle, boolean isAppend) {
        int pageIndex = bundle.getInt("page");
        // The bundle's searchType chooses both the action below and which saved products
        // RecommendProductSource reads. A value of 1 selects key input, and any other value
        // selects guide input.
        int dataCode = bundle.getInt("searchType");
        // loadData builds its own map from fresh common parameters instead of reusing the field,
        // so keywords from earlier searches are not in it.
        Map<String, String> params2 = new HashMap<>();
        params2.putAll(CommonParams.buildCommonParams());
        params2.put("page", String.valueOf(pageIndex));
        params2.put("citycode", bundle.getString("citycode"));
        if (dataCode == 1)
            params2.put("action", "index_index_keyinput");
        else
            params2.put("action", "index_index_guideinput");
        CommonUtils.logMap(params2);


        // zip waits for one list from each source. RecommendProductSource's list is the first
        // argument, so history products lead the merged list.
        Observable.zip(Observable.create(new RecommendProductSource(this,refresh,isAppend,dataCode)),
                createEmptyProducts(refresh, isAppend,dataCode,params2), new ProductListMerger(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchProductResultAction(this,isAppend),
                new SearchProductErrorAction(this));
    }

    @Override
    public void showEmptyState() {
        ((AppendableListView) getMvpView()).showEmpty(new View(AppUtils.getAppContext()), null);
    }
}
