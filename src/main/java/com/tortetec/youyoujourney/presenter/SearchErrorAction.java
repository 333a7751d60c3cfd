/*
 * Error callback for SearchPresenter2.search: it logs the throwable and hides the search keyboard
 * on the held SearchView, showing no result.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchErrorAction implements Action1 {

    final SearchPresenter2 presenter;

    SearchErrorAction(SearchPresenter2 searchPresenter2) {
        this.presenter = searchPresenter2;
    }

    @Override
    public void call(Object o) {
        showSearchError((Throwable) o);
    }

    public void showSearchError(Throwable e) {
        AppLog.log("request error: " + e);
        // getValue must still return a view here, or this line throws.
        presenter.getValue().hideSearchKeyboard();
    }
}
