/*
 * Receives the user's coupon list for OrderConfirmPresenter, enables submit, drops coupons the
 * order total cannot use and shows the order with the rest; an error disables submit instead.
 */
package com.tortetec.youyoujourney.presenter.order;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;

class CouponSubscriber extends Subscriber<DiscountBean> {
    final OrderConfirmPresenter presenter;
    /**
     * Holds the trade total that OrderConfirmPresenter.loadCoupons passes in, not a product name;
     * the view gets the product name from presenter.productName.
     */
    final String productName;

    CouponSubscriber(OrderConfirmPresenter ocp, String productName){
        presenter =ocp;
        this.productName = productName;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try{
            presenter.getMvpView().setSubmitEnabled(false);
        }catch(Exception ee){
            ee.printStackTrace();
        }
    }

    @Override
    public void onNext(DiscountBean discountBean) {
        presenter.getMvpView().setSubmitEnabled(true);
        List<DiscountBean.CouponlistEntity> tempCouponList = discountBean.datas.couponlist;
        ListIterator<DiscountBean.CouponlistEntity> li = tempCouponList.listIterator();
        // drop coupons whose minimum amount is above the order total
        while(li.hasNext()){
            DiscountBean.CouponlistEntity couponlistEntity = li.next();
            // A coupon is kept only when the total is at least its maxsum: a total of 100 drops a
            // coupon with maxsum 150 and keeps one with maxsum 80.
            if( CommonUtils.parseDoubleSafe(productName) < CommonUtils.parseDoubleSafe(couponlistEntity.maxsum)) {
                li.remove();
            }
        }
        presenter.getMvpView().showOrderWithCoupons(presenter.productName, presenter.orderInfo, tempCouponList);
    }
}
