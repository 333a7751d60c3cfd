/*
 * Receives the zipped profile and album result for UserInfoPresenter2. It stores the profile and
 * album beans on the presenter and shows both. On error it marks the presenter's pending
 * placeholder as failed and shows it.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import java.util.List;

import rx.Subscriber;

class UserInfoSubscriber2 extends Subscriber{
    final UserInfoPresenter2 presenter;

    UserInfoSubscriber2(UserInfoPresenter2 presenter){
        super();
        this.presenter=presenter;
    }

    public void handleUserInfo( List val){
        // Expects a list of two lists, the profile first and the album second, each read from
        // position 0.
        presenter.userInfo = (UserInfoDetatilBean)((List)val.get(0)).get(0);
        presenter.album = (MyAlbumBean)((List)val.get(1)).get(0);
        presenter.getMvpView().showUserInfoAndAlbum(presenter.userInfo, presenter.album);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError( Throwable e) {
        presenter.pendingInfo.isLoading = false;
        presenter.pendingInfo.error=true;
        presenter. getMvpView().showUserInfo(presenter.pendingInfo);
    }

    @Override
    public void onNext( Object o) {
        handleUserInfo((List<List>)o);
    }
}
