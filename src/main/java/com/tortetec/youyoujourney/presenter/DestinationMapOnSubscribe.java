/*
 * Source for the second stage of destination loading: when subscribed, it groups an already
 * fetched HomeDestinationBean through the presenter and pushes the resulting map to the
 * subscriber.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.domain.HomeDestinationBean;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

class DestinationMapOnSubscribe implements Observable.OnSubscribe {
    final DestinationPresenter presenter;
    final HomeDestinationBean bean;


    DestinationMapOnSubscribe(DestinationPresenter presenter, HomeDestinationBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    /**
     * Grouping runs on whatever thread subscribes, which is io in buildDestinationMap, and the map
     * is emitted once through onNext.
     */
    public void emitDestinationMap(Subscriber<? super Map<String,List<DestinationListBean.DatasEntity.DestlistEntity>>> subscriber) {
        Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> map = presenter.groupDestinations(bean);
        subscriber.onNext(map);
    }

    @Override
    public void call(Object subscriber) {
        // The raw OnSubscribe type gives an Object here, so this cast is unchecked.
        emitDestinationMap((Subscriber<? super Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>>>) subscriber);
    }
}
