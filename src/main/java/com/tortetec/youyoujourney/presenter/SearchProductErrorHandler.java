/*
 * Error callback for SearchProductPresenter.searchProduct. The Throwable is logged and the
 * presenter shows its empty state, so a failed search and a search with no results look the same.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchProductErrorHandler implements Action1 {
    final SearchProductPresenter presenter;
    SearchProductErrorHandler(SearchProductPresenter presenter){
        this.presenter = presenter;
    }

    public  void onError(Throwable throwable){
        AppLog.debug("search error:" + throwable);
        presenter.showEmptyState();
    }

    @Override
    public void call(Object throwable) {
        onError((Throwable) throwable);
    }
}
