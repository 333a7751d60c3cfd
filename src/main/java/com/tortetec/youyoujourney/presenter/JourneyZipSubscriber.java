/*
 * Receives the zipped refresh result and spreads it over the hot-label view: first the ad result,
 * then the hot labels, then the journey page, which is also stored on the presenter. The casts
 * rely on the index order produced by JourneyZipFunc. On error it sends null through refresh or
 * loadMore; if that call itself throws, the presenter's error state is shown instead.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.ui.view.HotLabelView;

import java.util.List;

import rx.Subscriber;

class JourneyZipSubscriber extends Subscriber<List<List>> {
    final JourneyListPresenter2 presenter;
    final boolean refresh;
    final boolean position;

    JourneyZipSubscriber(JourneyListPresenter2 presenter, boolean refresh, boolean position) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.position = position;
    }

    @Override
    public void onCompleted() {

    }

    public void onZipResult(List<List> response) {
        // Index 0 holds journeys, 1 ads and 2 labels. Changing JourneyZipFunc's order without
        // changing these casts gives a ClassCastException.
        JourneyPhotoBean baseResponse = (JourneyPhotoBean) response.get(0).get(0);
        DdrAdBean adBean = (DdrAdBean) response.get(1).get(0);
        SearchRecommendBean labelBean = (SearchRecommendBean) response.get(2).get(0);
        ((HotLabelView) presenter.getMvpView()).setAdResult(adBean);
        ((HotLabelView) presenter.getMvpView()).setHotLabel(labelBean);
        presenter.journeyList = baseResponse.datas.travellist;
        if (refresh) {
            ((HotLabelView) presenter.getMvpView()).refresh(position, presenter.journeyList);
        } else {
            ((HotLabelView) presenter.getMvpView()).loadMore(presenter.journeyList);
        }
    }


    @Override
    public void onError(Throwable e) {
        try {
            // There is no null check on the view here. If the view is gone, the resulting
            // exception falls to the catch, which shows the error state.
            if (refresh) {
                ((HotLabelView) presenter.getMvpView()).refresh(position, null);
            } else {
                ((HotLabelView) presenter.getMvpView()).loadMore(null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            presenter.showErrorState();
        }
    }

    @Override
    public void onNext(List<List> baseResponse) {
        onZipResult(baseResponse);
    }
}
