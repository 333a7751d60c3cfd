/*
 * Shows the splash reply through SplashPresenter's view and then saves its version info. On
 * failure the view receives null instead.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SplashBean;

import rx.Subscriber;

class SplashSubscriber extends Subscriber {
final SplashPresenter presenter;

    SplashSubscriber(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSplashLoaded(SplashBean splashBean) {
        // The view is updated before the version info is stored.
        presenter.getMvpView().showSplash(splashBean.datas);
        presenter.saveVersionInfo(splashBean.datas);
    }

    @Override
    public void onCompleted() {
        // Unsubscribes itself once the stream ends.
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A null argument means no splash data arrived; the call is skipped if the view is
            // already unbound.
            if (presenter.getMvpView() != null) {
                presenter.getMvpView().showSplash(null);
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        onSplashLoaded((SplashBean) o);
    }
}
