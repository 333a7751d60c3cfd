/*
 * Handles the reply to a message delete request from UserMessagePresenter.deleteMessages. Every
 * path first ends the view's refresh state. A successful reply then calls showPageNumber(0), while
 * an unsuccessful reply or a request error calls showTotalPageCount(0).
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.ui.view.PagingView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class MessageDeleteSubscriber extends Subscriber<ResponseBody> {
    final UserMessagePresenter presenter;

    MessageDeleteSubscriber(UserMessagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ends the refresh state before reading, so it is cleared even when reading the body fails.
     */
    public void handleResponse(ResponseBody result) {
        ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).onRefreshFinish();
        // Stays null if reading throws, and that null is still handed to CommonUtils.isSuccess
        // below.
        String nextMsg = null;
        try {
            nextMsg = result.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.debug("--the nextMsg ----" + nextMsg);
        if (CommonUtils.isSuccess(nextMsg)) {
            ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).showPageNumber(0);
        } else {
            ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).showTotalPageCount(0);
        }

    }


    /**
     * Does nothing because each outcome is already handled in onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---operation error--" + e);
        ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).onRefreshFinish();
        ((PagingView<UserMessageBean.UserInfoList>) presenter.getMvpView()).showTotalPageCount(0);
    }

    @Override
    public void onNext(ResponseBody response) {
        handleResponse(response);
    }
}
