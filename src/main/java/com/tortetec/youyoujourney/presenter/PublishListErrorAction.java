/*
 * Reports a failed publish list load to the view as result code 1 for a refresh and 2 otherwise.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.view.LoadingView;

import rx.functions.Action1;

class PublishListErrorAction implements Action1<Throwable> {
    final ProductPublishPresenter presenter;
    final boolean isRefresh;

    PublishListErrorAction(ProductPublishPresenter presenter, boolean againRefresh) {
        this.presenter = presenter;
        isRefresh = againRefresh;
    }

    @Override
    public void call(Throwable throwable) {
        try {
            // A null view is skipped rather than cast, and any exception thrown while reporting is
            // printed, not rethrown.
            if (presenter.getMvpView() != null) {
                // isRefresh comes from againRefresh; startLoad passes false, so a failed initial
                // load reports 2.
                if (isRefresh) {
                    ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView())
                            .setRequestResult(1);
                } else {
                    ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView())
                            .setRequestResult(2);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
