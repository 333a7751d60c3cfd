/*
 * Holds a presenter's bound view, a map of request parameters seeded from CommonParams, and its Rx
 * subscriptions. A view is attached with bindView and released with unBindView, which drops the
 * view and then cancels every tracked subscription. Methods that reach the view's Context need a
 * bound view.
 */
package com.tortetec.youyoujourney.presenter.base;

import android.content.Context;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.rx.RxManager;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseView> {
    private T mMvpView;
    private CompositeSubscription mCompositeSubscription;
    protected RxManager mRxManager;
    protected Map<String, String> mContainer;

    public BasePresenter() {
        mRxManager = new RxManager();
        mContainer = new HashMap<>();
        mContainer.putAll(CommonParams.buildCommonParams());
        mCompositeSubscription = new CompositeSubscription();
    }

    protected void addSubscription(Subscription subscription) {
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }

    }

    public void bindView(T t) {
        mMvpView = t;
    }

    public void checkIsBind() {
        if (!isBind()) {
            throw new RuntimeException("You need bind your IMvpView before you request data to the presenter");
        } else {
            return;
        }
    }


    public void clearContainer() {
        mContainer.clear();
        // Refills the common parameters after the clear, so the map is back to its state right
        // after construction.
        mContainer.putAll(CommonParams.buildCommonParams());
    }

    public void clearSubscription() {
        // After unsubscribe the composite stays unsubscribed. Any subscription later passed to
        // addSubscription is therefore cancelled at once, even after a new bindView.
        mCompositeSubscription.unsubscribe();
        mCompositeSubscription.clear();
        mRxManager.unsubscribeAll();
    }

    public Context getContext() {
        // Throws NullPointerException when no view is bound; getString below has the same
        // precondition.
        return getMvpView().getContext();
    }

    public T getMvpView() {
        return mMvpView;
    }

    public String getString(int i) {
        return getMvpView().getContext().getResources().getString(i);
    }

    public boolean isBind() {
        boolean flag = false;
        if (mMvpView != null) {
            flag = true;
        }
        return flag;
    }


    public void unBindView() {
        mMvpView = null;
        clearSubscription();
    }
}
