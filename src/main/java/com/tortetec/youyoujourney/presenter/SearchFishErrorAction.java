/*
 * Error callback for SearchFishPresenter.loadData. It logs the Throwable through AppLog and shows
 * a fixed failure message on the bound AppendableListView, rather than switching to the empty
 * state as SearchFishErrorHandler does.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class SearchFishErrorAction implements Action1 {
    final SearchFishPresenter presenter;
    SearchFishErrorAction(SearchFishPresenter presenter){
        this.presenter = presenter;
    }

    public void onError(Throwable e){
        AppLog.debug("request error :" + e);
        ((AppendableListView) presenter.getMvpView()).showErrorMsg("获取推荐鱼信息失败");
    }


    @Override
    public void call(Object throwable) {
        onError((Throwable) throwable);
    }
}
