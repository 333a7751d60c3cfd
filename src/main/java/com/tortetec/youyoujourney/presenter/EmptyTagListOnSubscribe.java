/*
 * Emits one new empty tag list to each subscriber and never calls onCompleted. The presenter field
 * is stored but not used.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 发出一个新的空标签列表，作为 loadData 中 zip 的第一个来源。
 */
class EmptyTagListOnSubscribe implements Observable.OnSubscribe<List<SearchRecommendBean.TaglistEntity>> {
    final SearchTagPresenter presenter;

    EmptyTagListOnSubscribe(SearchTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super List<SearchRecommendBean.TaglistEntity>> subscriber) {
        subscriber.onNext(new ArrayList<SearchRecommendBean.TaglistEntity>());
    }
}
