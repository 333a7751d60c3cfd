/*
 * Handles the reply to a message submission from UserMessagePresenter.submitMessage. A successful
 * reply calls showPageNumber(1) on the view, while an unsuccessful reply or a request error calls
 * getRequestParams.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.ui.view.PagingView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class MessageSubmitSubscriber extends Subscriber<ResponseBody> {
    final UserMessagePresenter presenter;

    MessageSubmitSubscriber(UserMessagePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResponse(ResponseBody result) {
        // Stays null if reading the body throws; the null then goes to CommonUtils.isSuccess, so
        // the branch taken depends on how that method treats null.
        String nextMsg = null;
        try {
            nextMsg = result.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.debug("--the nextMsg ----" + nextMsg);
        // The test is negated, so the failure branch comes first here, the reverse of the order in
        // MessageDeleteSubscriber.
        if (!CommonUtils.isSuccess(nextMsg)) {
            ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).getRequestParams();
        } else {
            ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).showPageNumber(1);
        }

    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---operation error--" + e);
        ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).getRequestParams();
    }

    @Override
    public void onNext(ResponseBody response) {
        handleResponse(response);
    }
}
