/*
 * Presenter for the paged user message list, built on BaseListPresenter. loadData fetches a page
 * through UserApi from Bundle values and reports to UserMessageSubscriber. submitMessage and
 * deleteMessages post raw parameter maps and hand the replies to MessageSubmitSubscriber and
 * MessageDeleteSubscriber. All three methods share one subscription field, so unBindView cancels
 * only the most recent request.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.PagingView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserMessagePresenter extends BaseListPresenter {
    private Subscription subscription;

    /**
     * The view must be a PagingView; any other ListDataView fails the cast.
     */
    @Override
    public void attachView(ListDataView mvpView) {
        // attachView and bindView both cast to PagingView and end in the base attachView.
        attachUserView((PagingView) mvpView);
    }

    public void attachUserView(PagingView<UserMessageBean.UserInfoList> userMvpView) {
        super.attachView(userMvpView);
    }

    public void submitMessage(Map<String, String> params) {
        subscription = ServiceFactory.getService(UserApi.class)
                .getRawData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageSubmitSubscriber(this));
    }

    @Override
    protected void loadData(boolean againRefresh, Bundle bundle, boolean isLoadMore) {
        // page is read as an int and sent as its decimal string; bundle must not be null.
        subscription = ServiceFactory.getService(UserApi.class)
                .getUserMessages(CommonParams.buildCommonParams(), bundle.getString("action"), bundle.getString("uid"), String
                        .valueOf
                                (bundle
                                        .getInt("page")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserMessageSubscriber(this, againRefresh, isLoadMore));

    }

    @Override
    public void startLoad(Bundle bundle) {
        // The initial load passes false for both flags, so UserMessageSubscriber sends the first
        // page to loadMore and an error reports code 2.
        loadData(false, bundle, false);
    }

    /**
     * Puts the view into its onMoreClicked state before the request; MessageDeleteSubscriber later
     * calls onRefreshFinish on both success and error.
     */
    public void deleteMessages(Map<String, String> params) {
        ((PagingView) getMvpView()).onMoreClicked();
        subscription = ServiceFactory.getService(UserApi.class)
                .getRawData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageDeleteSubscriber(this));
    }

    @Override
    public void bindView(BaseView view) {
        attachUserView((PagingView) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        // Skips the call when nothing was started or the latest request is already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
