/*
 * Carries the values of a guide update (isNew, introduction, brief, career, label) alongside the
 * request. It hands them to handleGuideResponse with the reply, or to showGuideResult on a network
 * error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * 穿六个参数的更新服务
 */
class SixArgUpdateSubscriber extends Subscriber<ResponseBody> {

    final String introduction;

    final boolean isNew;

    final String brief;

    final String career;

    final String label;
    final UserInfoPresenter2 presenter;

    SixArgUpdateSubscriber(UserInfoPresenter2 presenter, boolean isNew, String introduction,
                           String brief, String career, String label) {
        this.presenter = presenter;
        this.isNew = isNew;
        this.introduction = introduction;
        this.brief = brief;
        this.career = career;
        this.label = label;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---update location error --" + e);
        // On error there is no reply, so the presenter receives the same values without a body.
        presenter.showGuideResult(isNew, introduction, brief, career, label);
    }

    public void handleUpdateResponse(ResponseBody body) {
        presenter.handleGuideResponse(body, isNew, introduction, brief, career, label);
    }

    @Override
    public void onNext(ResponseBody body) {
        handleUpdateResponse(body);
    }
}
