/*
 * Turns the reply to an upload request into a boolean for UserInfoPresenter2.uploadAvatarCallBack.
 * The result is false on a network error, and otherwise it is whatever CommonUtils.isSuccess
 * decides about the body text.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class AlbumUploadSubscriber extends Subscriber<ResponseBody> {

    final UserInfoPresenter2 presenter;

    AlbumUploadSubscriber(UserInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---operation error---"+ e);
        presenter.uploadAvatarCallBack(false);
    }

    public void handleOperationResponse(ResponseBody body) {
        String msg = null;
        try {
            // If reading fails, msg stays null and is still passed to isSuccess, so that method
            // decides how a null reply counts.
            msg = body.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.debug("---the msg---" + msg);
        boolean success = CommonUtils.isSuccess(msg);
        if (success) {
            presenter.uploadAvatarCallBack(true);
        } else {
            presenter.uploadAvatarCallBack(false);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        handleOperationResponse(body);
    }
}
