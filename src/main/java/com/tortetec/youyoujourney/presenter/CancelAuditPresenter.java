/*
 * Sends a cancel-audit request through UserApi.getRawData and lets CancelAuditSubscriber update
 * the bound DataLoadView with the outcome. The view must be bound before a request is made,
 * because the subscriber reads it through getMvpView.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.view.DataLoadView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.Subscription;

public class CancelAuditPresenter extends BasePresenter {
    private Subscription subscription;

    public void bindAuditView(DataLoadView view) {
        super.bindView(view);
    }

    public void requestCancelAudit(Map<String, String> params) {
        // Only the latest request is kept in this field; earlier requests are still registered
        // through addSubscription.
        subscription = ServiceFactory.create(UserApi.class).getRawData(params)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CancelAuditSubscriber(this,getContext(), R.string.requesting));
        addSubscription(subscription);
    }

    @Override
    public void bindView(BaseView baseView) {
        // The cast means any view that is not a DataLoadView fails here with ClassCastException.
        bindAuditView((DataLoadView) baseView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // Cancels the latest request after the base unbinding, so its callbacks stop once the view
        // is released.
        if (subscription != null) {
            if(!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
    }


}
