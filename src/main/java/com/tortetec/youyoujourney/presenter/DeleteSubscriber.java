/*
 * Handles the reply to TravelDetailPresenter.deleteTravel. A reply whose message equals the
 * localized R.string.delete_success text sets a shared preference flag and then calls showTip(1,
 * travelId). A failed request calls showTip(0, null), and any other message does nothing.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.ui.view.TravelPhotoView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import rx.Subscriber;

class DeleteSubscriber extends Subscriber<StateBean> {
    final TravelDetailPresenter presenter;

    DeleteSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        try {
            ((TravelPhotoView) presenter.getMvpView()).showTip(0, null);
        } catch (Exception ez) {
            ez.printStackTrace();
        }
    }

    @Override
    public void onNext(StateBean stateBean) {
        handleState(stateBean);
    }

    public void handleState(StateBean stateBean) {
        // Only an exact text match with the resource counts as success. A message with different
        // text is treated neither as success nor as an error.
        boolean b = presenter.context.getResources().getString(R.string.delete_success)
                .equals(stateBean.message);
        if (b) {
            // The flag is written before the view is told, so it stays set even if showTip throws.
            SharedPrefs.putBooleanPref(AppUtils.getAppContext(), "user_pushlish_today", true);
            ((TravelPhotoView) presenter.getMvpView()).showTip(1, presenter.travelId);
        }
    }
}
