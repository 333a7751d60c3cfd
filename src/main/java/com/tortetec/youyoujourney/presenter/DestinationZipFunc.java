/*
 * Zip function that wraps the hot destination list and the full destination list into one
 * HomeDestinationBean for DestinationSubscriber.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.domain.HomeDestinationBean;

import rx.functions.Func2;

class DestinationZipFunc implements Func2<DestinationListBean,DestinationListBean,HomeDestinationBean>{
    final DestinationPresenter presenter;
    DestinationZipFunc(DestinationPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * Both parameters have the same type, so only position tells them apart. The first is stored
     * as hotDestination and the second as destination, which groupDestinations reads as the hot
     * group and the letter-grouped entries.
     */
    public HomeDestinationBean combineDestinations(
            DestinationListBean hotDestinationBean,
            DestinationListBean destinationBean) {
        HomeDestinationBean bean = new HomeDestinationBean();
        bean.hotDestination = (hotDestinationBean);
        bean.destination = (destinationBean);
        return bean;
    }

    @Override
    public HomeDestinationBean call(DestinationListBean hotDestinationBean, DestinationListBean destinationListBean) {
        return combineDestinations(hotDestinationBean, destinationListBean);
    }
}
