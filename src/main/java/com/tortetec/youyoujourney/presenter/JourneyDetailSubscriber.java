/*
 * Delivers the detail reply for JourneyDetailPresenter: the bean is shown through the presenter,
 * the loading indicator is hidden when the stream completes, and a failure is logged and turned
 * into the error view with retry.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.uitls.AppLog;

import rx.Subscriber;

class JourneyDetailSubscriber extends Subscriber {
   final  JourneyDetailPresenter presenter;

    JourneyDetailSubscriber(JourneyDetailPresenter presenter) {
       this.presenter = presenter;
    }

    public void onDetailLoaded(JourneyDetailBean detailBean) {

        presenter.showJourneyDetail(detailBean);
    }

    @Override
    public void onCompleted() {
        // Skipped when the view has been unbound by the time the stream completes.
        if (presenter.getMvpView()!=null){
            presenter.getMvpView().hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("ERROR  : "+e.getMessage());
        // Any exception from showLoadError is logged and printed rather than passed on, so the
        // failure path ends here.
        try {
            presenter.showLoadError();
        }catch (Exception exception){
            AppLog.debug("ERROR  : "+e.getMessage());
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        onDetailLoaded((JourneyDetailBean) o);
    }
}
