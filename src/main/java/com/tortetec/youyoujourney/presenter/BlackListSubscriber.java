/*
 * Delivers one page of blacklist entries to the presenter's LoadingView. onNext casts the item to
 * UserBlackBean; a refresh or silent load then replaces the list with refresh(true, list), while
 * any other load appends through loadMore.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.ui.view.LoadingView;

import java.util.List;

import rx.Subscriber;

class BlackListSubscriber extends Subscriber {

    final BlackListPresenter presenter;

    final boolean isRefresh, isSilent;

    BlackListSubscriber(BlackListPresenter blackListPresenter, boolean isRefresh, boolean isSilent) {
        this.presenter = blackListPresenter;
        this.isRefresh = isRefresh;
        this.isSilent = isSilent;
    }

    @Override
    public void onCompleted() {

    }

    public void onBlackListLoaded(UserBlackBean bean){
        List<UserBlackBean.BlackListEntity> list=bean.datas.blackList;
        if(isRefresh||isSilent){
            ((LoadingView) presenter.getMvpView()).refresh(true,list);
        }else{
            ((LoadingView) presenter.getMvpView()).loadMore(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (presenter.getMvpView() != null) {
                // Reports 1 for a failed refresh and 2 for any other failure, silent loads
                // included, and skips the report once the view is detached.
                if (isRefresh) {
                    ( (LoadingView) presenter.getMvpView()).setRequestResult(1);
                } else {
                    ((LoadingView) presenter.getMvpView()).setRequestResult(2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNext(Object s) {
        onBlackListLoaded((UserBlackBean)s);
    }
}
