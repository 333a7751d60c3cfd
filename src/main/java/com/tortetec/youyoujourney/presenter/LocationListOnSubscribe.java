/*
 * When subscribed, runs the presenter's sortCities over the stored destination entities, emits the
 * resulting CityItem list once and then completes. Any exception thrown while sorting is delivered
 * as onError instead.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.user.location.CityItem;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 在后台线程把目的地列表转换为排好序、带分组头的 CityItem 列表
 */
class LocationListOnSubscribe implements Observable.OnSubscribe<List<CityItem>> {
    final CityPresenter presenter;
    final List<DestinationListBean.DatasEntity.DestlistEntity> entities;

    LocationListOnSubscribe(CityPresenter presenter,
                            List<DestinationListBean.DatasEntity.DestlistEntity> entities) {
        this.presenter = presenter;
        this.entities = entities;
    }

    @Override
    public void call(Subscriber<? super List<CityItem>> subscriber) {
        // Catching here turns a sorting failure into onError rather than letting the exception
        // escape the subscribe call.
        try {
            subscriber.onNext(presenter.sortCities(entities));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
