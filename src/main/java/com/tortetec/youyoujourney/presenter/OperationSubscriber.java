/*
 * Handles the title-example request sent by UploadPresenter.postParams. A result is logged and
 * shown on the filter view. A failure is logged and sets the view's tab index to -1.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.ui.view.FilterView;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class OperationSubscriber extends Subscriber<TitleExampleBean> {
    final UploadPresenter presenter;

    OperationSubscriber(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    public void onOperationSuccess(TitleExampleBean statusBean) {
        AppLog.debug("----operation success---" + statusBean);
        ((FilterView) presenter.getMvpView()).showTitleExample(statusBean);
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("operation error---" + e);
        // The view may already be gone; any exception from the reset is dropped.
        try {
            ((FilterView) presenter.getMvpView()).showTabIndex(-1);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onNext(TitleExampleBean statusBean) {
        onOperationSuccess(statusBean);
    }

}
