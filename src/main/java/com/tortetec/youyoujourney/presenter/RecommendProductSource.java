/*
 * Supplies the history half of SearchProductPresenter.loadData's zip, using the flags and
 * searchType captured at construction.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class RecommendProductSource implements Observable.OnSubscribe {
    final SearchProductPresenter presenter;
    final boolean refresh;
    final boolean append;
    final int searchType;
    RecommendProductSource(SearchProductPresenter presenter,boolean refresh,boolean append,int searchType){
        this.presenter = presenter;
        this.refresh = refresh;
        this.append = append;
        this.searchType =searchType;
    }



    public void emitRecommendProducts(Subscriber<? super List<SearchProductBean>> subscriber){
        // When refresh or append is set, saved products for this searchType are read from
        // SearchHistory and each is tagged searchType 1, separating them from server results,
        // which JourneyToProductMapper tags 2. When both flags are false, an empty list is emitted
        // instead; for example, refresh=false with append=false gives [], so the merged list is
        // empty.
        if (refresh || append) {
            List<SearchProductBean> localList = SearchHistory.queryProducts(searchType, 1);
            for (SearchProductBean product : localList) {
                product.searchType = 1;
            }
            subscriber.onNext(localList);
        } else
                subscriber.onNext(new ArrayList<SearchProductBean>());
    }

    @Override
    public void call(Object target) {
        this.emitRecommendProducts((Subscriber) target);
    }
}
