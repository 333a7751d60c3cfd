/*
 * Handles the reply to the request sent by CouponListPresenter.requestCoupons. A failed request
 * shows a delete-failure message asking the user to refresh, and a reply that
 * CommonUtils.isSuccess accepts shows the view's success message.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.DiscountBean;
import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class DeleteResultSubscriber extends Subscriber<ResponseBody> {

    final CouponListPresenter presenter;

    DeleteResultSubscriber(CouponListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(Throwable e) {

        AppLog.debug("---operation fail----" + e);
        LoadingView<DiscountBean.CouponlistEntity> loadingView = (LoadingView<DiscountBean
            .CouponlistEntity>) presenter.getMvpView();
        loadingView.showErrorMsg("删除失败，请刷新重试");
    }

    public void handleDeleteResponse(ResponseBody body) {
        String msg = null;
        try {
            // If reading fails, onError reports it; otherwise isSuccess decides. An unsuccessful
            // result shows nothing, while onError shows a refresh hint.
            msg = body.string();
        } catch (IOException e) {
            e.printStackTrace();
            // Calling onError directly reuses its failure message, and the return keeps isSuccess
            // from being asked about a null reply.
            onError(e);
            return;
        }
        AppLog.debug("---the onNext ---" + msg);
        if (CommonUtils.isSuccess(msg)) {
            LoadingView<DiscountBean.CouponlistEntity> loadingView = (LoadingView<DiscountBean
                .CouponlistEntity>) presenter.getMvpView();
            // The view is fetched from the presenter at delivery time, so the message goes to
            // whatever view is bound then.
            loadingView.showSuccessMsg(false, 0);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        handleDeleteResponse(body);
    }
}
