/*
 * Success callback for UserAccountPresenter2.checkStatus that reduces the JSON reply to its status
 * number and shows it as text with request type 1.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.functions.Action1;

class StatusCallback implements Action1<ResponseBody> {

    final UserAccountPresenter2 presenter;

    StatusCallback(UserAccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void handleResponse(ResponseBody response) {
        try {
            String msg = response.string();
            // For a reply {"status":3} the view gets "3"; bad JSON or a missing status gives 0, so
            // "0" also covers a parse failure.
            int status = UserAccountPresenter2.statusOf(presenter, msg);
            presenter.getMvpView().showLoadingSuccess(status + "", 1);
        } catch (IOException e) {
            e.printStackTrace();
            presenter.getMvpView().showLoadingError(AppUtils.getStringRes(R.string.check_network), -1);
        }
    }

    @Override
    public void call(ResponseBody response) {
        this.handleResponse(response);
    }
}
