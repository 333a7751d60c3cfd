/*
 * Handles the ResponseMsgBean reply to loadPublishList. The dialog opened by the presenter is
 * closed on every path. Status 1 then triggers clearRxCache with the stored values, while any
 * other status or a request error shows the operation_error message.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ResponseMsgBean;
import com.tortetec.youyoujourney.domain.UserPublishBean;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;

import rx.Subscriber;

class PublishCancelSubscriber extends Subscriber<ResponseMsgBean> {
    final ProductPublishPresenter presenter;
    /**
     * Holds the constructor's cancelProductId, which clearRxCache reads as whichData, so a value
     * of 2 selects the accompany caches.
     */
    final int type;
    /**
     * Holds deletePosition, which is passed on to clearRxCache.
     */
    final int index;

    PublishCancelSubscriber(ProductPublishPresenter productPublishPresenter, int
            cancelProductId, int deletePosition) {
        presenter = productPublishPresenter;
        type = cancelProductId;
        index = deletePosition;
    }

    public void handleResult(ResponseMsgBean result) {
        ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView())
                .hideDialog();
        // Only status 1 counts as success; 0 or any other value shows the error text.
        if (result.status == 1) {
            presenter.clearRxCache(type, index);
        } else {
            ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView()).showErrorMsg
                    (AppUtils
                            .getStringRes(R.string.operation_error));
        }
    }

    /**
     * Empty because onNext and onError already cover both outcomes.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("--operation error---" + e);
        ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView()).hideDialog();
        ((LoadingView<UserPublishBean.ProdslistEntity>) presenter.getMvpView()).showErrorMsg(AppUtils.getStringRes(R
                .string.operation_error));
    }

    @Override
    public void onNext(ResponseMsgBean bean) {
        handleResult(bean);

    }
}
