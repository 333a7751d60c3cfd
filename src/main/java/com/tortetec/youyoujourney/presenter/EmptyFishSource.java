/*
 * Observable source that gives the subscriber one new empty SearchFish list through onNext on each
 * subscription. SearchFishPresenter zips it with the local history fish, so the merged result
 * holds only history entries.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchFish;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class EmptyFishSource implements Observable.OnSubscribe {
    final SearchFishPresenter presenter;

    EmptyFishSource(SearchFishPresenter presenter){
        this.presenter = presenter;
    }

    public void emitEmptyFishList(Subscriber<? super List<SearchFish>> subscriber){
        subscriber.onNext(new ArrayList<SearchFish>());
    }

    @Override
    public void call(Object target){
        emitEmptyFishList((Subscriber) target);
    }
}
