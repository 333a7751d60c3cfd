/*
 * Combining function for the zipped detail and price requests: it returns a raw list holding the
 * detail bean at index 0 and the price bean at index 1.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class ProductZipCombiner implements Func2 {
    final ProductDetailPresenter owner;

    ProductZipCombiner(ProductDetailPresenter owner) {
        this.owner = owner;
    }

    public List combine(ProductDetailBean detailBean, ProductPriceBean priceBean) {
        // ProductZipSubscriber reads the entries by these positions, so their order must not
        // change.
        List list = new ArrayList();
        list.add(detailBean);
        list.add(priceBean);
        return list;
    }

    @Override
    public Object call(Object o, Object o1) {
        return this.combine((ProductDetailBean) o, (ProductPriceBean) o1);
    }
}
