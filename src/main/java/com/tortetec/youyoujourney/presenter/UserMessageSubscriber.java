/*
 * Receives one page of user messages for UserMessagePresenter.loadData and passes datas.mycmtlist
 * to the view. It chooses refresh(true, list) or loadMore(list) using the flags captured at
 * subscription. A load error is reported as code 1 for a refresh and 2 otherwise.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.ui.view.PagingView;

import java.util.List;

import rx.Subscriber;

class UserMessageSubscriber extends Subscriber<UserMessageBean> {
    final UserMessagePresenter presenter;
    final boolean isRefresh;
    final boolean isLoadMore;

    UserMessageSubscriber(UserMessagePresenter presenter, boolean againRefresh, boolean isLoadMore) {
        this.presenter = presenter;
        isRefresh = againRefresh;
        this.isLoadMore = isLoadMore;
    }

    public void handleResult(UserMessageBean result) {
        List<UserMessageBean.UserInfoList> userInfoLists = result.datas.mycmtlist;
        // If either flag is set, the page goes to refresh; only when both are false, as from
        // startLoad, does it go to loadMore.
        if (isRefresh || isLoadMore) {
            ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView())
                    .refresh(true, userInfoLists);
        } else {
            ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView())
                    .loadMore(userInfoLists);
        }
    }


    /**
     * Does nothing; results and errors are handled in onNext and onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        try {
            // A null view is skipped, and an exception thrown while reporting is printed instead
            // of propagating.
            if (presenter.getMvpView() != null) {
                if (isRefresh) {
                    ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView())
                            .setRequestResult(1);
                } else {
                    ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView())
                            .setRequestResult(2);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNext(UserMessageBean bean) {
        handleResult(bean);

    }
}
