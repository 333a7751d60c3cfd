/*
 * Fetches one page of user appraisals through UserApi.getAppraises and hands the response to an
 * AppraiseListSubscriber, which pushes the list into the bound ResultView. The request reads
 * "action", "uid" and "page" from the Bundle it is given. The call runs on the io scheduler and
 * its result is delivered on the Android main thread. unBindView first runs the base unbinding,
 * then cancels the request held in the subscription field.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserAppraiseBean.Eval;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.ResultView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppraiseListPresenter extends BaseListPresenter {
    /**
     * Holds only the latest loadData request, because each load replaces the reference; unBindView
     * can therefore cancel only that one.
     */
    private Subscription subscription;

    @Override
    public void setView(ListDataView listView) {
        // The cast requires a ResultView; any other ListDataView fails here with
        // ClassCastException.
        setAppraiseView((ResultView) listView);
    }

    public void setAppraiseView(ResultView<Eval> appraiseView) {
        super.setView(appraiseView);
    }

    @Override
    protected void loadData(boolean refresh, Bundle peekParams, boolean reload) {
        String action = peekParams.getString("action");
        String uid = peekParams.getString("uid");
        // Bundle.getInt gives 0 when "page" is absent, so the request then sends "0"; missing
        // string keys are passed as null.
        int currentPage = peekParams.getInt("page");
        subscription = ServiceFactory.createService(UserApi.class).getAppraises(CommonParams.buildCommonParams(), action, uid
                , String.valueOf(currentPage))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppraiseListSubscriber(this, refresh, reload));
    }

    @Override
    public void startLoad(Bundle peekParams) {
        // Both flags are false, so AppraiseListSubscriber treats this first load as a load-more
        // page and calls loadMore rather than refresh.
        loadData(false, peekParams, false);
    }

    @Override
    public void bindView(BaseView baseView) {
        setAppraiseView((ResultView) baseView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // The guard makes unBindView a no-op when no load has started or the request has already
        // been unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
