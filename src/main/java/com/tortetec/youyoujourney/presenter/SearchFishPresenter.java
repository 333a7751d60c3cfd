/*
 * Drives the fish search screen with two RxJava paths that share one params map. searchFish sends
 * a keyword search to MainApi, maps the response with LocalFishMapper and shows it through
 * SearchFishListAction, falling back to the empty state on error. loadData zips the saved history
 * fish from LocalFishSource with an always-empty list and appends the merged list through
 * SearchFishResultAction. Both paths subscribe on the IO scheduler and deliver on the Android main
 * thread, where the view is touched.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFishPresenter extends BaseListPresenter<SearchFish, AppendableListView<SearchFish>> {

    /**
     * Filled once per presenter with the common parameters. Later calls overwrite keys in place
     * and never remove them, so a keyword set by searchFish is still in the map that loadData
     * fills and logs.
     */
    Map<String, String> params = new HashMap<>();
    public SearchFishPresenter(){
        params.putAll(CommonParams.buildCommonParams());
    }


    /**
     * Returns a source that emits one empty list on each subscription, whatever the flags, so the
     * loadData zip yields only history entries.
     */
    private Observable<List<SearchFish>> createCachedFish(boolean refresh, boolean isAppend) {
        return Observable.create(new EmptyFishSource(this));
    }


    public void searchFish(String keyword, boolean isAppend, int pageIndex) {
        // The city code comes from the saved home area and defaults to an empty string when none
        // is stored.
        params.put("citycode", SharedPrefs.getString("areacode_home", ""));
        params.put("page", String.valueOf(pageIndex));
        params.put("action", "index_index_local");
        params.put("keyword", keyword);
        // map comes before subscribeOn, so the mapping also runs on the IO thread; the view is
        // only touched after observeOn switches to the main thread. isAppend is handed to
        // SearchFishListAction as its refresh flag.
        ServiceFactory.create(MainApi.class).getSearchFish(params).map(new LocalFishMapper(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchFishListAction(this,isAppend),
                        new SearchFishErrorHandler(this));
    }


    @Override
    protected void loadData(boolean refresh, Bundle bundle, boolean isAppend) {
        params.put("action", "index_index_localinput");
        params.put("citycode", SharedPrefs.getString("areacode_home", ""));
        params.put("page", String.valueOf(bundle.getInt("page")));
        CommonUtils.logMap(params);
        // zip pairs the first emission of each source. With one list from each side,
        // FishListMerger runs once and produces the history items followed by nothing.
        Observable.zip(Observable.create(new LocalFishSource(this)),
                createCachedFish(refresh, isAppend), new FishListMerger(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchFishResultAction(this,isAppend),
                new SearchFishErrorAction(this));
    }

    @Override
    public void showEmptyState() {
        ((AppendableListView) getMvpView()).showEmpty(new View(AppUtils.getAppContext()), null);
    }
}
