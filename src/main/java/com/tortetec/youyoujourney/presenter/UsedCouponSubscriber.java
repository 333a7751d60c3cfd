/*
 * Filters the used-coupon reply for UsedCouponPresenter and hands it to the view. Coupons whose
 * maxsum exceeds the order total are dropped, and the one matching the last chosen code is marked
 * selected. The list then goes to refresh or loadMore. A failure reports result code 1 or 2 to the
 * view, depending on isRefresh.
 */
package com.tortetec.youyoujourney.presenter;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;
import com.tortetec.youyoujourney.ui.view.ArgumentsView;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;

class UsedCouponSubscriber extends Subscriber {
   final UsedCouponPresenter presenter;
   final boolean isRefresh;
   final boolean refreshMode;

    UsedCouponSubscriber(UsedCouponPresenter presenter, boolean isRefresh, boolean refreshMode) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.refreshMode = refreshMode;
    }

    public void handleCouponList(DiscountBean discountBean) {
        List<CouponlistEntity> couponlist = discountBean.datas.couponlist;
        // Removal goes through the ListIterator so entries can be dropped while walking the list
        // without ConcurrentModificationException.
        ListIterator<CouponlistEntity> iterator = couponlist.listIterator();
        while (iterator.hasNext()) {
            CouponlistEntity entity = iterator.next();
            // A coupon stays only if the total is at least its maxsum; for example, a total of 80
            // keeps maxsum 50 and 80 but drops 100.
            if (presenter.getTotalPrice() < CommonUtils.parseDoubleSafe(entity.maxsum)) {
                iterator.remove();
            } else {
                // An empty last code selects nothing; otherwise only a coupon whose code equals it
                // is selected, so code must be non-null whenever a last code exists.
                entity.isSelected = !TextUtils.isEmpty(presenter.getLastCoding()) && entity.code.equals(presenter.getLastCoding());
            }
        }
        // refreshMode picks refresh or loadMore, while isRefresh is only the flag forwarded to
        // refresh.
        if (refreshMode) {
            ((ArgumentsView<CouponlistEntity>)presenter.getMvpView()).refresh(isRefresh, couponlist);
        } else {
            ((ArgumentsView<CouponlistEntity>)presenter.getMvpView()).loadMore(couponlist);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView()!=null){
                // Result code 1 is sent for a failed refresh and 2 otherwise; nothing is sent if
                // the view is already unbound.
                if(isRefresh ){
                    ((ArgumentsView<CouponlistEntity>)presenter.getMvpView()).setRequestResult(1);
                    /**如果失败*/

                }else{
                    ((ArgumentsView<CouponlistEntity>)presenter.getMvpView()).setRequestResult(2);
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onNext(Object o) {
        handleCouponList((DiscountBean) o);
    }
}
