/*
 * Receives the profile fetched by UserEditPresenter.loadUserInfo. A loaded bean goes to the view
 * through updateUserInfo. A failure marks the presenter's placeholder as not loading and in error,
 * then shows it again.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import rx.Subscriber;

class UserInfoSubscriber3 extends Subscriber {
    final UserEditPresenter owner;

    UserInfoSubscriber3(UserEditPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.userInfo.isLoading = false;
        owner.userInfo.error = true;
        owner.getMvpView().showUserProfile(owner.userInfo);
    }

    @Override
    public void onNext(Object userInfoDetatilBean) {
        onUserInfoLoaded((UserInfoDetatilBean) userInfoDetatilBean);
    }

    public void onUserInfoLoaded(UserInfoDetatilBean userInfoDetatilBean) {
        owner.getMvpView().updateUserInfo(userInfoDetatilBean);
    }
}
