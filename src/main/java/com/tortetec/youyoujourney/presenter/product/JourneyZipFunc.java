/*
 * Combines a product detail and its order data, emitted together by Observable.zip, into one
 * nested list that JourneyDetailSubscriber unpacks by position.
 */
package com.tortetec.youyoujourney.presenter.product;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.domain.OrderBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class JourneyZipFunc implements Func2<JourneyDetailBean, OrderBean, List<List>> {
    final JourneyDetailPresenter presenter;

    JourneyZipFunc(JourneyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Wraps each result in its own list: index 0 holds the detail, index 1 the order.
    public List<List> zip(JourneyDetailBean journeyDetailBean, OrderBean orderBean) {
        // For detail D and order O the result is [[D], [O]]; a null argument is stored as a null
        // element rather than rejected.
        List<List> datas = new ArrayList<List>();
        List<JourneyDetailBean> detailBeens = new ArrayList<JourneyDetailBean>();
        detailBeens.add(journeyDetailBean);
        List<OrderBean> orders = new ArrayList<OrderBean>();
        orders.add(orderBean);
        datas.add(detailBeens);
        datas.add(orders);
        return datas;
    }

    @Override
    public List<List> call(JourneyDetailBean journeyDetailBean, OrderBean orderBean) {
        // This is the function RxJava calls, and it does all its work through zip.
        return zip(journeyDetailBean, orderBean);
    }
}
