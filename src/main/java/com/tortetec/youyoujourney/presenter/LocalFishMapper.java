/*
 * Turns a fish search response into the list that SearchFishPresenter shows. Each entry of
 * datas.locallist has type 2 set on the response's own object and is added, in order, to a new
 * list. Type 2 separates server results from history entries, which LocalFishSource marks with
 * type 1.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.domain.SearchFishBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class LocalFishMapper implements Func1 {
    final SearchFishPresenter presenter;
    LocalFishMapper(SearchFishPresenter presenter){
        this.presenter = presenter;
    }

    public List<SearchFish> mapToFish(SearchFishBean bean){
        List<SearchFish> result = new ArrayList<>();
        for (SearchFish fish : bean.datas.locallist) {
            fish.type = 2;
            result.add(fish);
        }
        return result;
    }

    @Override
    public Object call(Object searchFishBean) {
        return mapToFish((SearchFishBean) searchFishBean);
    }
}
