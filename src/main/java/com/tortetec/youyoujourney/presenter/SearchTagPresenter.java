/*
 * Presenter for tag search results shown on an AppendableListView of tag entries. searchByTag
 * builds a request from the common parameters plus tag, type and page, flatMaps the MainApi
 * response with TagListMapper, and hands results or errors to ShowTagListAction or
 * ShowTagListErrorAction, both of which receive loadType and pageIndex. loadData zips the stream
 * from createEmptyTags with EmptyTagSource's, merges them with TagListMerger and appends the
 * result through SearchTagResultAction. Both paths register their subscription with
 * addSubscription.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchTagPresenter extends BaseListPresenter {
    private Observable<List<SearchRecommendBean.TaglistEntity>> createEmptyTags(boolean refresh,boolean isAppend){
        return Observable.create(new EmptyTagListOnSubscribe(this));
    }


    @Override
    public void setView(ListDataView view) {
        // Narrows the base ListDataView to the typed overload below, which then calls the base
        // setView. A view of any other type fails here with ClassCastException.
        setView((AppendableListView<SearchRecommendBean.TaglistEntity>) view);
    }

    public void setView(AppendableListView<SearchRecommendBean.TaglistEntity> view) {
        super.setView(view);
    }

    public void searchByTag(String tag,int loadType,int pageIndex){
        // Each call builds a fresh map, so no keys carry over between tag searches, unlike the
        // shared map in the fish and product presenters.
        Map<String,String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action","user_travel_keys");
        params.put("tagkey",tag);
        // loadType 0 sends type LABEL; any other value, for example 1, sends USER.
        params.put("type",loadType ==0 ? "LABEL" :"USER");
        params.put("page",String.valueOf(pageIndex));
        addSubscription(ApiFactory2.create(MainApi.class).getSearchRecommend(params)
                .flatMap(new TagListMapper(this))
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new ShowTagListAction(this,loadType,pageIndex),
                        new ShowTagListErrorAction(this,loadType,pageIndex)));

    }

    @Override
    protected void loadData(boolean refresh, Bundle bundle, boolean isAppend) {
        int index = bundle.getInt("mIndex");
        // zip emits once both streams have produced a list, passing the createEmptyTags list first
        // and EmptyTagSource's list second to TagListMerger.
        addSubscription(Observable.zip(createEmptyTags(refresh,isAppend),
                Observable.create(new EmptyTagSource(this)),new TagListMerger(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchTagResultAction(this),
                        new SearchTagErrorAction(this)));
    }

    @Override
    public void bindView(BaseView baseView) {
        // Routes base binding through the typed setView, so the bound view must be an
        // AppendableListView or the cast fails.
        setView((AppendableListView<SearchRecommendBean.TaglistEntity>) baseView);
    }
}
