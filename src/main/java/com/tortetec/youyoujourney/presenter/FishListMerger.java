/*
 * Zip function for SearchFishPresenter. call casts both emitted lists, and mergeFishLists returns
 * a new list with every item of the first followed by every item of the second, leaving both
 * inputs unchanged. For example, history [a, b] plus [] gives [a, b].
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchFish;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class FishListMerger implements Func2 {
    final SearchFishPresenter presenter;
    FishListMerger(SearchFishPresenter presenter){
        this.presenter = presenter;
    }

    public List<SearchFish> mergeFishLists(List<SearchFish> first,List<SearchFish> second){
        List<SearchFish> mSource = new ArrayList<>();
        mSource.addAll(first);
        mSource.addAll(second);
        return mSource;
    }

    @Override
    public Object call(Object o1, Object o2) {
        return mergeFishLists((List) o1, (List) o2);
    }
}
