/*
 * Keeps the guide profile values sent by UserEditPresenter.updateGuideInfo so they reach the view
 * whatever the outcome. A response body goes to handleGuideResponse, which tests it for success,
 * while a failed request logs the error and reports failure with the same values through
 * notifyGuideFailed.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import okhttp3.ResponseBody;
import rx.Subscriber;

class GuideUpdateSubscriber extends Subscriber {
    final UserEditPresenter owner;
    /**
     * Passed back as the address-changed flag of handleGuideResponse and notifyGuideFailed.
     */
    final boolean isPublic;
    final String introduction;
    final String brief;
    final String career;
    final String label;

    GuideUpdateSubscriber(UserEditPresenter owner, boolean isPublic, String introduction,
                          String brief, String career, String label) {
        this.owner = owner;
        this.isPublic = isPublic;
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
        owner.notifyGuideFailed(isPublic, introduction, brief, career, label);
    }

    @Override
    public void onNext(Object o) {
        onGuideUpdated((ResponseBody) o);
    }

    public void onGuideUpdated(ResponseBody responseBody) {
        owner.handleGuideResponse(responseBody, isPublic, introduction, brief, career, label);
    }
}
