/*
 * Delivers one page of journeys from a load-more request to the hot-label view, storing it on the
 * presenter first. A successful page goes to refresh or loadMore depending on the refresh flag. An
 * error sends null through the same call.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.ui.view.HotLabelView;

import rx.Subscriber;

class JourneySubscriber extends Subscriber<JourneyPhotoBean> {
    final JourneyListPresenter2 presenter;
    final boolean refresh;
    final boolean position;

    JourneySubscriber(JourneyListPresenter2 presenter, boolean refresh, boolean position) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.position = position;
    }

    @Override
    public void onCompleted() {
    }

    public void onJourneyLoaded(JourneyPhotoBean photoModel) {
        // A response without datas throws NullPointerException here, and RxJava's safe subscriber
        // wrapping forwards it to onError.
        presenter.journeyList = photoModel.datas.travellist;
        if (refresh) {
            ((HotLabelView) presenter.getMvpView()).refresh(position, presenter.journeyList);
        } else {
            ((HotLabelView) presenter.getMvpView()).loadMore(presenter.journeyList);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // The view may already be unbound when the error arrives. The null check and the catch
            // keep this callback from throwing.
            if (presenter.getMvpView() != null) {
                if (refresh) {
                    ((HotLabelView) presenter.getMvpView()).refresh(position, null);
                } else {
                    ((HotLabelView) presenter.getMvpView()).loadMore(null);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(JourneyPhotoBean photoModel) {
        onJourneyLoaded(photoModel);
    }
}
