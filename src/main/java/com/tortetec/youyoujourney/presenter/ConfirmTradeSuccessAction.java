/*
 * Interprets the raw reply of the trade confirmation request and shows result code 1 or -1 on the
 * order view. OrderDetailPresenter.confirmTrade subscribes it together with
 * ConfirmTradeErrorAction.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import okhttp3.ResponseBody;
import rx.functions.Action1;

class ConfirmTradeSuccessAction implements Action1<ResponseBody> {
    final OrderDetailPresenter presenter;

    ConfirmTradeSuccessAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Success shows code 1 and an unsuccessful reply shows -1. Any exception while reading is
     * printed and also shows -1.
     */
    public void handleResponse(ResponseBody response) {
        // Runs before parsing, so it comes first on every branch below, including the exception
        // path.
        presenter.getMvpView().startVerify();

        try {
            String message = response.string();
            AppLog.debug("request message : " + message);
            if (CommonUtils.isSuccess(message)) {
                presenter.getMvpView().showLoadingSuccess("", 1);
            } else {
                presenter.getMvpView().showLoadingError("", -1);
            }
        } catch (Exception e) {
            // Catches Exception rather than only IOException, so a failure inside
            // CommonUtils.isSuccess also ends in code -1.
            e.printStackTrace();
            presenter.getMvpView().showLoadingError("", -1);
        }
    }

    @Override
    public void call(ResponseBody response) {
        handleResponse(response);
    }
}
