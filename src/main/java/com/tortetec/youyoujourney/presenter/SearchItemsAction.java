/*
 * Success callback for SearchPresenter2.loadHotKeywords: it passes the emitted list straight to
 * the SearchView's showSearchItems.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList;

import java.util.List;

import rx.functions.Action1;

class SearchItemsAction implements Action1 {

    final SearchPresenter2 presenter;

    SearchItemsAction(SearchPresenter2 searchPresenter2) {
        this.presenter = searchPresenter2;
    }

    @Override
    public void call(Object o) {
        // The cast is unchecked, so the element type is not verified until the view reads the
        // items.
        showSearchItems((List) o);
    }

    public void showSearchItems(List<BaseSearchBeanList.SearchBean> list) {
        presenter.getValue().showSearchItems(list);
    }
}
