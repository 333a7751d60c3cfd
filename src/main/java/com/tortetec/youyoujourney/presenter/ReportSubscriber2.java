/*
 * Handles the result of reporting a travel comment. The view's total count is set to 1 when the
 * server message equals the localized report-success string, and to 0 when the request fails. Any
 * other message leaves the view unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;

import rx.Subscriber;

class ReportSubscriber2 extends Subscriber<StateBean> {
    final TravelCommentPresenter presenter;

    ReportSubscriber2(TravelCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    public void onReportResult(StateBean stateBean) {
        // The comparison uses the string resource in the current locale, so the server message
        // must match that exact text.
        if (presenter.context.getResources().getString(R.string.report_success).equals(stateBean.message)) {
            presenter.getMvpView().showTotalCount(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            presenter.getMvpView().showTotalCount(0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        onReportResult(stateBean);
    }
}
