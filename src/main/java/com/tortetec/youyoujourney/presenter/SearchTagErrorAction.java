/*
 * Error callback for SearchTagPresenter.loadData. call casts the Throwable, and onError logs it
 * through AppLog and then calls showErrorMsg on the bound AppendableListView.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchTagErrorAction implements Action1 {
    final SearchTagPresenter presenter;
    SearchTagErrorAction(SearchTagPresenter presenter){
        this.presenter = presenter;
    }

    public void onError(Throwable e){
        AppLog.debug("search error---->>" + e);
        ((AppendableListView)presenter.getMvpView()).showErrorMsg("");
    }

    @Override
    public void call(Object o) {
        this.onError((Throwable) o);
    }
}
