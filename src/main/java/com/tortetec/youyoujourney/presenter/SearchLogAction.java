/*
 * Error callback for SearchPresenter2.loadHotKeywords that only logs the throwable, so a failed
 * hot-keyword load leaves the view unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchLogAction implements Action1 {

    final SearchPresenter2 presenter;

    SearchLogAction(SearchPresenter2 searchPresenter2) {
        this.presenter = searchPresenter2;
    }

    @Override
    public void call(Object o) {
        logSearchError((Throwable) o);
    }

    public void logSearchError(Throwable throwable) {
        AppLog.log("get error : " + throwable);
    }
}
