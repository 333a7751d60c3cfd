/*
 * Loads pages of user appraisals into a list view and shows an empty state when there are none.
 * The view must be an ExtrasView, because both attachView and bindView cast to it before going
 * through bindAppraiseView. startLoad reads action, uid and page from the given Bundle and
 * requests that page on an IO thread. An AppraiseSubscriber receives the reply on the main thread
 * and fills the view. readIsFrom must run before showEmptyState, since the empty message depends
 * on the isFrom flag it stores.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserAppraiseBean;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.view.ExtrasView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppraisePresenter extends BaseListPresenter {
    /**
     * Holds only the latest request, which unBindView cancels if it is still active.
     */
    private Subscription subscription;
    private boolean isFrom;

    /**
     * Returns the view's arguments Bundle, obtained through its showLoadMore() call, so a view
     * must be bound.
     */
    private Bundle getArguments(){
        return ((ExtrasView) getMvpView()).showLoadMore();
    }
    @Override
    public void attachView(ListDataView listView) {
        bindAppraiseView((ExtrasView) listView);
    }

    public void bindAppraiseView(ExtrasView<UserAppraiseBean.Eval> view) {
        super.attachView(view);
    }

    @Override
    protected void loadData(boolean requestData, Bundle bundle, boolean refreshMode) {
        String action = bundle.getString("action");
        String uid = bundle.getString("uid");
        int page = bundle.getInt("page");
        subscription = ServiceFactory.getApiService(UserApi.class).getAppraises(CommonParams.buildCommonParams(), action, uid, String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppraiseSubscriber(this, requestData, refreshMode));
    }

    @Override
    public void showEmptyState() {
        // Picks one of two fixed messages: the first when isFrom is true, the second otherwise,
        // including when readIsFrom has not run.
        String text = isFrom ? "好的服务态度才会有更高的评价哦~" : "还没有用户给TA评价~";
        ((ExtrasView) getMvpView()).showEmpty(text, new EmptyAppraiseClickListener(this), R.drawable.ic_empty_appraise);
    }
    public void readIsFrom(){
        Bundle arguments = getArguments();
        isFrom = arguments.getBoolean("isFrom", false);
        ((ExtrasView) getMvpView()).setFinished(isFrom);
    }
    @Override
    public void startLoad(Bundle bundle) {
        // Both flags are false, so AppraiseSubscriber appends the page with loadMore, and a
        // failure reports 2.
        loadData(false,bundle,false);
    }

    public String getUserId(){
        Bundle arguments = getArguments();
        return arguments.getString("user_id");
    }


    @Override
    public void bindView(BaseView view) {
        bindAppraiseView((ExtrasView) view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }


}
