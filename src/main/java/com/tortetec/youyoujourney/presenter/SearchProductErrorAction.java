/*
 * Error callback for SearchProductPresenter.loadData. It logs the Throwable through AppLog and
 * shows a fixed recommendation-failure message on the bound AppendableListView, instead of the
 * empty state that SearchProductErrorHandler uses for keyword searches.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchProductErrorAction implements Action1
{
    final SearchProductPresenter presenter;

    SearchProductErrorAction(SearchProductPresenter presenter){
        this.presenter = presenter;
    }

    public void onError(Throwable e){
        AppLog.debug("request error : " + e);
        ((AppendableListView) presenter.getMvpView()).showErrorMsg("获取推荐游失败");
    }

    @Override
    public void call(Object throwable) {
        this.onError((Throwable) throwable);
    }
}
