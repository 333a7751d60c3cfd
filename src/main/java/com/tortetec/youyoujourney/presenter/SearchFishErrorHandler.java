/*
 * Error callback for SearchFishPresenter.searchFish. After logging the Throwable, it asks the
 * presenter for its empty state, so a failed keyword search looks like a search with no results.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchFishErrorHandler implements Action1 {
    final SearchFishPresenter presenter ;
    SearchFishErrorHandler(SearchFishPresenter presenter){
        this.presenter = presenter;
    }

    public void onError(Throwable e){
        AppLog.debug("searchView : " + e);
        presenter.showEmptyState();
    }

    @Override
    public void call(Object throwable) {
        onError((Throwable) throwable);
    }
}
