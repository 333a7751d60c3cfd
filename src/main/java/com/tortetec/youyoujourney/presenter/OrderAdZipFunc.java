/*
 * Combiner passed to Observable.zip in OrderAccountPresenter, called once for each pair of
 * replies.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.OrderAccountBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * Packs the order account and the ad into a list of two: account first, ad second.
 */
class OrderAdZipFunc implements Func2 {
    final OrderAccountPresenter presenter;

    OrderAdZipFunc(OrderAccountPresenter orderAccountPresenter) {
        this.presenter = orderAccountPresenter;
    }

    public List zipResults(OrderAccountBean orderAccountBean, DdrAdBean ddrAdBean) {
        // Nulls are added as they are, so the list always has two items and passes OrderAdAction's
        // size check.
        List result = new ArrayList();
        result.add(orderAccountBean);
        result.add(ddrAdBean);
        return result;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Arguments arrive in zip order, with the account observable first and the ad second.
        return zipResults((OrderAccountBean) o, (DdrAdBean) o2);
    }
}
