/*
 * Error counterpart of ShowTagListAction, taking the same constructor arguments. The load type and
 * page index appear only in the log line, and the view receives an empty error string.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.AppendableListView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

/**
 * 按标签搜索失败：记录日志并让界面显示错误。
 */
class ShowTagListErrorAction implements Action1<Throwable> {
    final SearchTagPresenter presenter;
    final int loadType;
    final int pageIndex;

    ShowTagListErrorAction(SearchTagPresenter presenter, int loadType, int pageIndex) {
        this.presenter = presenter;
        this.loadType = loadType;
        this.pageIndex = pageIndex;
    }

    @Override
    public void call(Throwable e) {
        AppLog.debug("search tag error---->>" + e + " type " + loadType + " page " + pageIndex);
        // With no view attached, a late error is only logged.
        if (presenter.getMvpView() != null) {
            ((AppendableListView) presenter.getMvpView()).showErrorMsg("");
        }
    }
}
