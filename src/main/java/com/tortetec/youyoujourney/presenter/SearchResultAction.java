/*
 * Success callback for SearchPresenter2.search. A null response, or one with null datas, only
 * hides the search keyboard; otherwise the whole bean is passed to showSearchResult.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList;

import rx.functions.Action1;

class SearchResultAction implements Action1 {

    final SearchPresenter2 presenter;

    SearchResultAction(SearchPresenter2 searchPresenter2) {
        this.presenter = searchPresenter2;
    }

    @Override
    public void call(Object o) {
        showSearchResult((BaseSearchBeanList) o);
    }

    public void showSearchResult(BaseSearchBeanList baseSearchBeanList) {
        // The null checks are on the bean and its datas only, so an empty datas object still
        // reaches showSearchResult.
        if (baseSearchBeanList == null || baseSearchBeanList.datas == null) {
            presenter.getValue().hideSearchKeyboard();
        } else {
            presenter.getValue().showSearchResult(baseSearchBeanList);
        }
    }
}
