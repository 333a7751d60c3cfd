/*
 * Presenter that binds a PlaceholderView and, on unbind, also cancels its subscription if one is
 * set.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;

import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.ui.view.PlaceholderView;
import com.tortetec.youyoujourney.ui.base.BaseView;

import rx.Subscription;

public class SubscribedPresenter extends BasePresenter {
    private Subscription subscription;
    private Context context;

    public SubscribedPresenter(Context context) {
        this.context = context;
    }

    public void attachSubscribedView(PlaceholderView view) {
        super.bindView(view);
    }

    @Override
    public void bindView(BaseView view) {
        // Casts to PlaceholderView, so any other view throws ClassCastException.
        attachSubscribedView((PlaceholderView) view);
    }

    @Override
    public void unBindView() {
        // The base presenter is unbound first; the null check covers the case where no
        // subscription was ever set.
        super.unBindView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
