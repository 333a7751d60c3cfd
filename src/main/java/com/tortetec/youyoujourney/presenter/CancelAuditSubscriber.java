/*
 * Handles the cancel-audit response for CancelAuditPresenter, while ProgressSubscriber shows the
 * progress message given by resource id. A body that CommonUtils.isSuccess accepts leads to
 * loadData on the bound view. Any other body, and any error reported through onMessage, leads to
 * refreshData.
 */
package com.tortetec.youyoujourney.presenter;

import android.content.Context;

import java.io.IOException;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.ui.view.DataLoadView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import okhttp3.ResponseBody;

class CancelAuditSubscriber extends ProgressSubscriber<ResponseBody> {
    final CancelAuditPresenter presenter;
    CancelAuditSubscriber(CancelAuditPresenter presenter,Context context,int msgrescourseId){
        super(context,msgrescourseId);
        this.presenter = presenter;
    }


    @Override
    public void onMessage(String message) {
        AppLog.debug("request error --" + message);
        ((DataLoadView) presenter.getMvpView()).refreshData();
    }

    @Override
    public void onData(ResponseBody responseBody) {
        String msg = null;
        try {
            // If reading the body fails, the exception is only printed, msg stays null, and
            // isSuccess receives that null.
            msg = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppLog.debug("the msg is ---" + msg);
        if (CommonUtils.isSuccess(msg))
            ((DataLoadView) presenter.getMvpView()).loadData();
        else
            ((DataLoadView) presenter.getMvpView()).refreshData();
    }
}
