/*
 * Receives a list of album entries. When the list is non-empty, it shows the list on the view and
 * stores it as the presenter's current album list. Null or empty lists and errors are ignored,
 * which leaves the earlier list and view unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;

import java.util.List;

import rx.Subscriber;

class AlbumRefreshSubscriber extends Subscriber<List<MyAlbumBean.AlbumlistEntity>> {

    final UserInfoPresenter2 presenter;

    AlbumRefreshSubscriber(UserInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void refreshAlbum(List<MyAlbumBean.AlbumlistEntity> albumlistEntities) {
        if (albumlistEntities != null && !albumlistEntities.isEmpty()) {
            presenter.getMvpView().showAlbumList(false, albumlistEntities, true);
            presenter.albumList = albumlistEntities;
        }

    }

    @Override
    public void onNext(List<MyAlbumBean.AlbumlistEntity> albumlistEntities) {
        refreshAlbum(albumlistEntities);
    }
}
