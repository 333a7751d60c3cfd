/*
 * Delivers one page of fans to the bound RefreshView. It replaces the list when either flag is set
 * and appends otherwise, and on failure it sends the view a request result code.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.ui.view.RefreshView;

import java.util.List;

import rx.Subscriber;

class FansListSubscriber extends Subscriber<UserFansBean> {

    final FansListPresenter presenter;

    final boolean isRefresh;
    final boolean isFirstPage;

    FansListSubscriber(FansListPresenter presenter, boolean isRefresh, boolean isFirstPage) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
        this.isFirstPage = isFirstPage;
    }

    @Override
    public void onCompleted() {

    }

    public void dispatchFans(UserFansBean bean) {
        // bean.datas must be non-null, and the fan list goes to the view as it is, even when null
        // or empty.
        List<UserFansBean.Fans> fansList = bean.datas.fanslist;
        if (isRefresh || isFirstPage) {
            RefreshView<UserFansBean.Fans> fansView =
                (RefreshView<UserFansBean.Fans>) presenter.getMvpView();
            fansView.refresh(true, fansList);
        } else {
            RefreshView<UserFansBean.Fans> fansView =
                (RefreshView<UserFansBean.Fans>) presenter.getMvpView();
            fansView.loadMore(fansList);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {

                // Code 1 is sent when isRefresh is set and 2 otherwise. A null view skips
                // reporting, and any exception from the cast or call is caught and printed.
                if (isRefresh) {
                    ((RefreshView)presenter.getMvpView()).setRequestResult(1);
                }else {

                    ((RefreshView)presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNext(UserFansBean usernotesBean) {
        dispatchFans(usernotesBean);
    }
}
