/*
 * Carries the guide texts of one edit request so UserInfoPresenter can report them back to the
 * view. On a reply the presenter checks it for success; on a stream error the same texts go
 * straight to the failure report. The isEdit flag passes through unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import okhttp3.ResponseBody;
import rx.Subscriber;

class GuideEditSubscriber extends Subscriber {
  final boolean isEdit;
  final String introduction;
  final String brief;
  final String career;
  final String label;
  final UserInfoPresenter presenter;

  GuideEditSubscriber(UserInfoPresenter presenter, boolean isEdit, String introduction,
      String brief, String career, String label) {
    this.presenter = presenter;
    this.isEdit = isEdit;
    this.introduction = introduction;
    this.brief = brief;
    this.career = career;
    this.label = label;
  }

  @Override public void onNext(Object value) {
    handleGuideResponse((ResponseBody) value);
  }

  public void handleGuideResponse(ResponseBody response) {
    presenter.handleGuideEditResult(response, isEdit, introduction, brief, career, label);
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    AppLog.debug("---update location error --" + e);
    presenter.showGuideEditFailure(isEdit, introduction, brief, career, label);
  }
}
