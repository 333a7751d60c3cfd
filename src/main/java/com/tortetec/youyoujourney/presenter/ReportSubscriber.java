/*
 * Handles the reply to TravelDetailPresenter.reportTravel. A reply whose message equals the
 * localized R.string.report_succ text calls showPage(1), and a failed request calls showPage(0).
 * Any other message changes nothing, and completion unsubscribes.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import rx.Subscriber;

class ReportSubscriber extends Subscriber<StateBean> {
    final TravelDetailPresenter presenter;

    ReportSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        try {
            ((TravelPhotoView) presenter.getMvpView()).showPage(0);
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        handleState(stateBean);
    }

    public void handleState(StateBean stateBean) {
        // equals is called on the resource string, so a null message is simply treated as a
        // non-match.
        boolean b = presenter.context.getResources().getString(R.string.report_succ)
                .equals(stateBean.message);
         if (b) {
             ((TravelPhotoView) presenter.getMvpView()).showPage(1);
         }
    }
}
