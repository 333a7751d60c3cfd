/*
 * Observable source that emits one new empty SearchProductBean list on each subscription.
 * SearchProductPresenter zips it with RecommendProductSource, so ProductListMerger adds nothing
 * and the result is the history list alone.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchProductBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class EmptyProductSource implements Observable.OnSubscribe {
    final SearchProductPresenter presenter;

    EmptyProductSource(SearchProductPresenter presenter){
        this.presenter = presenter;
    }

    public void emitEmptyProductList(Subscriber<? super List<SearchProductBean>> subscriber){
        subscriber.onNext(new ArrayList<SearchProductBean>());
    }

    @Override
    public void call(Object target) {
        this.emitEmptyProductList((Subscriber) target);
    }
}
