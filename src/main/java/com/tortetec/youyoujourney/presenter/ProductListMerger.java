/*
 * Zip function for SearchProductPresenter.loadData. mergeProductLists copies the first list's
 * items and then the second's into a new list, leaving both inputs unchanged. For example, history
 * [p1, p2] zipped with the empty list from EmptyProductSource gives [p1, p2], so the order of the
 * zip arguments decides the order here.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchProductBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class ProductListMerger implements Func2 {
    final SearchProductPresenter presenter;
    ProductListMerger(SearchProductPresenter presenter){
        this.presenter = presenter;
    }

    public List<SearchProductBean> mergeProductLists(List<SearchProductBean> first,List<SearchProductBean> second){
        List<SearchProductBean> mCache = new ArrayList<>();
        mCache.addAll(first);
        mCache.addAll(second);
        return mCache;
    }

    @Override
    public Object call(Object o1, Object o2) {
        return mergeProductLists((List) o1, (List) o2);
    }
}
