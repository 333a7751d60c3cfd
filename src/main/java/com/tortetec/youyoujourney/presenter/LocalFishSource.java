/*
 * On each subscription, reads saved fish entries from SearchHistory with the arguments 2 and 1,
 * marks them, and emits the list once through onNext. SearchFishPresenter zips this with an empty
 * list, so these entries are what its loadData shows. The query runs on the subscribing thread,
 * which in loadData is the IO scheduler.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LocalFishSource implements Observable.OnSubscribe {
    final SearchFishPresenter presenter;

    LocalFishSource(SearchFishPresenter presenter){
        this.presenter =  presenter;
    }

    public void emitLocalFish(Subscriber<? super List<SearchFish>> subscriber){
        List<SearchFish> localList = SearchHistory.queryFish(2, 1);
        // entries taken from the search history are marked with type 1
        for (SearchFish fish : localList) {
            fish.type = 1;
        }
        subscriber.onNext(localList);

    }

    @Override
    public  void call(Object target){
        emitLocalFish((Subscriber) target);
    }
}
