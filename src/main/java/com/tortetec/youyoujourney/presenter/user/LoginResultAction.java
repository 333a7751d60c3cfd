/*
 * Passes a login result to the view along with the third-party account details that were fixed
 * when the action was built, so the view can store all of them in one call.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserLoginResult;

import rx.functions.Action1;

class LoginResultAction implements Action1<UserLoginResult> {

    final RegisterPresenter presenter;

    final String openId;

    final String nickname;

    final String avatar;

    final String platform;

    LoginResultAction(RegisterPresenter presenter, String openId, String nickname, String avatar, String platform) {
        this.presenter = presenter;
        this.openId = openId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.platform = platform;
    }


    @Override
    public void call(UserLoginResult loginResult) {
        // The values go through unchanged, and the result's status is not checked here.
        presenter.getMvpView().saveLoginResult(loginResult, openId, nickname, avatar, platform);
    }
}
