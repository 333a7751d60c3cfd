/*
 * Handles the raw response of a blacklist action sent by BlackListPresenter.submitBlackAction.
 * Every path first hides the dialog the presenter showed, then reports either success or the
 * caller-supplied errorMessage. That message appears alike for a rejected body, an IOException
 * while reading the body and a stream error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.LoadingView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class BlackActionResultSubscriber extends Subscriber{

    final BlackListPresenter presenter;

    final String errorMessage;

    BlackActionResultSubscriber(BlackListPresenter blackListPresenter,String message){
        this.presenter=blackListPresenter;
        this.errorMessage=message;
    }

    @Override
    public void onCompleted() {

    }

    public void onResponse(ResponseBody response){
        ( (LoadingView) presenter.getMvpView()).hideDialog();
        try {
            String msg=response.string().toString();
            AppLog.debug("--the msg --"+msg);
            // CommonUtils.isSuccess judges the body text, and on success the view gets
            // showSuccessMsg(false, 0) rather than a message of its own.
            if(CommonUtils.isSuccess(msg)){
                ((LoadingView) presenter.getMvpView()).showSuccessMsg(false,0);
            }else{
                ((LoadingView) presenter.getMvpView()).showErrorMsg(errorMessage);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ((LoadingView) presenter.getMvpView()).showErrorMsg(errorMessage);
        }
    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---dealWithProductOtherInfo---"+e);
        ( (LoadingView) presenter.getMvpView()).hideDialog();
        ( (LoadingView) presenter.getMvpView()).showErrorMsg(errorMessage);
    }

    @Override
    public void onNext(Object o) {
        onResponse((ResponseBody)o);
    }
}
