/*
 * Handles the zipped destination result: it attaches the located city and the home city to the
 * bean, then starts the grouping stage through the presenter.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.HomeDestinationBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class DestinationSubscriber extends Subscriber {
    final DestinationPresenter presenter;

    DestinationSubscriber(DestinationPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleDestinationBean(HomeDestinationBean bean) {
        // fixedCity comes from the located latitude preferences and currentCity from the home area
        // preferences. The bean then goes on to the grouping stage carrying both cities.
        bean.fixedCity = presenter.buildFixedCity();
        bean.currentCity = presenter.buildCurrentCity();
        presenter.buildDestinationMap(bean);
    }

    @Override
    public void onCompleted() {
        // Drops this subscription once the zip completes.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        // Logs the cause before showing the retryable error.
        AppLog.logError(e.getMessage());
        presenter.showLoadError();
    }

    @Override
    public void onNext(Object bean) {
        handleDestinationBean((HomeDestinationBean) bean);
    }
}
