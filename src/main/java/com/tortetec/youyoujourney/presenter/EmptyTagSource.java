/*
 * Observable source used by SearchTagPresenter.loadData as the second of two zipped tag streams.
 * Each subscription emits one freshly created tag list through onNext.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class EmptyTagSource implements Observable.OnSubscribe {
    final SearchTagPresenter presenter;

    EmptyTagSource(SearchTagPresenter presenter){
        this.presenter = presenter;
    }

    public void emitEmptyTags(Subscriber<? super List<SearchRecommendBean.TaglistEntity>> subscriber){
        // The list is created empty here, so the marking loop runs zero times and subscribers
        // receive an empty list.
        List<SearchRecommendBean.TaglistEntity> localList = new ArrayList<>();
        for (SearchRecommendBean.TaglistEntity tag : localList) {
            tag.itemType = 1;
        }
        subscriber.onNext(localList);
    }

    @Override
    public void call(Object subscriber) {
        this.emitEmptyTags((Subscriber) subscriber);
    }
}
