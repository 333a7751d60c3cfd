/*
 * Reads the raw reply of a cancel or delete order request on the main thread and turns it into a
 * "success" or "fail" signal for the order view. call only delegates to handleResponse, so the
 * same logic can also be invoked directly.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.account.VerifyDataView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.functions.Action1;

class CancelOrderSuccessAction implements Action1<ResponseBody> {
    final OrderDetailPresenter presenter;

    CancelOrderSuccessAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Used for both cancel and delete. The view gets "success" or "fail"; if reading the body
     * throws, "fail" is passed.
     */
    public void handleResponse(ResponseBody response) {
        // Called before the body is read, so it runs on every outcome, including the IOException
        // branch.
        presenter.getMvpView().startVerify();
        try {
            // OkHttp lets a body be read only once, so the string is kept in message for both the
            // log and the success check.
            String message = response.string();
            AppLog.debug("--user_trade_cancel---" + message);
            if (CommonUtils.isSuccess(message)) {
                ((VerifyDataView) presenter.getMvpView()).getDataFromLocalSource("success");
            } else {
                ((VerifyDataView) presenter.getMvpView()).getDataFromLocalSource("fail");
            }
        } catch (IOException e) {
            e.printStackTrace();
            ((VerifyDataView) presenter.getMvpView()).getDataFromLocalSource("fail");
        }
    }

    @Override
    public void call(ResponseBody response) {
        handleResponse(response);
    }
}
