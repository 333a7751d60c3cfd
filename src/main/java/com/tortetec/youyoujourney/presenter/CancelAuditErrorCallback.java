/*
 * Error callback for a cancel-audit request made by ProductPublishPresenter. RxJava's untyped call
 * casts the Throwable and passes it to onError, which closes the loading dialog and shows a fixed
 * failure message on the bound LoadingView.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.LoadingView;

import rx.functions.Action1;

class CancelAuditErrorCallback implements Action1 {
    final ProductPublishPresenter presenter;
    CancelAuditErrorCallback(ProductPublishPresenter presenter){
        this.presenter = presenter;
    }

    public void onError(Throwable e){
        ((LoadingView) presenter.getMvpView()).hideDialog();
        ((LoadingView) presenter.getMvpView()).showErrorMsg("取消审核失败，请稍后重试");
    }

    @Override
    public void call(Object o) {
        onError((Throwable) o);
    }
}
