/*
 * Reacts to the day-free booking check started by TradePresenter.checkDayFreeBooking. The pay
 * button is enabled only when the server confirms the booking, and it is disabled on any other
 * reply. A failed request also disables the button and stops the view's refreshing indicator.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.StateBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class BookingCheckSubscriber extends Subscriber {
    final TradePresenter owner;

    BookingCheckSubscriber(TradePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        owner.getMvpView().setRefreshing(true);
    }

    @Override
    public void onError(Throwable throwable) {
        AppLog.logError("-----error-" + throwable.getMessage());
        owner.getMvpView().setPayButtonEnabled(false);
        owner.getMvpView().setRefreshing(false);
    }

    @Override
    public void onNext(Object o) {
        onBookingChecked((StateBean) o);
    }

    public void onBookingChecked(StateBean stateBean) {
        // Both the status "1" and this exact message text are required; either one alone leaves
        // the button disabled.
        if ("1".equals(stateBean.status) && "可以预定".equals(stateBean.message)) {
            owner.getMvpView().setPayButtonEnabled(true);
        } else {
            owner.getMvpView().setPayButtonEnabled(false);
        }
    }
}
