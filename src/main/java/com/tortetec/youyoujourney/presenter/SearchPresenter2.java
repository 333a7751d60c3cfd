/*
 * Loads hot search keywords and runs keyword searches for a SearchView held through ValueHolder.
 * loadHotKeywords builds an observable from SearchListOnSubscribe and sends items to
 * SearchItemsAction and errors to SearchLogAction. search rebuilds a shared parameter map, sends
 * it to MainApi.getSearchList, and leaves the outcome to SearchResultAction or SearchErrorAction.
 * Both use RxTransformers.ioMainTransformer, and neither keeps its Subscription, so nothing here
 * cancels them.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.ValueHolder;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.view.SearchView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SearchPresenter2 extends ValueHolder<SearchView> {

    /**
     * The map is reused by every search, and resetParams clears it first so keys from an earlier
     * search do not carry over.
     */
    Map<String, String> params = new HashMap();

    private void resetParams() {
        params.clear();
        params.putAll(CommonParams.buildCommonParams());
    }

    public void loadHotKeywords() {
        Observable.create(new SearchListOnSubscribe(this))
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new SearchItemsAction(this), new SearchLogAction(this));
    }

    public void search(String content) {
        resetParams();
        params.put("keyword", content);
        // Every search asks for page 1 only.
        params.put("page", "1");
        // Uses the city code stored under "areacode_home" in shared prefs, or an empty string when
        // none is stored.
        params.put("citycode", SharedPrefs.getStringPref("areacode_home", ""));
        params.put("action", "index_index_indesearch");
        CommonUtils.logMap(params);
        ServiceFactory.createService(MainApi.class).getSearchList(params)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new SearchResultAction(this), new SearchErrorAction(this));
    }
}
