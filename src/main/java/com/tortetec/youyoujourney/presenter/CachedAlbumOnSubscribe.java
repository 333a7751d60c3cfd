/*
 * Re-emits the album list already held by UserInfoPresenter2 after clearing each entry's progress
 * flag, so the subscriber receives the cached entries marked as finished.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class CachedAlbumOnSubscribe implements Observable.OnSubscribe<List<MyAlbumBean.AlbumlistEntity>> {

    final UserInfoPresenter2 presenter;

    CachedAlbumOnSubscribe(UserInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void emitCachedAlbums(Subscriber<? super List<MyAlbumBean.AlbumlistEntity>> subscriber) {
        // Nothing is emitted when the cached list is empty, and albumList must be non-null for
        // this check.
        if (presenter.albumList.size() > 0) {
            for (MyAlbumBean.AlbumlistEntity entity : presenter.albumList) {
                entity.showPb = false;
            }
            subscriber.onNext(presenter.albumList);
        }
    }

    @Override
    public void call(Subscriber<? super List<MyAlbumBean.AlbumlistEntity>> subscriber) {
            emitCachedAlbums(subscriber);
    }
}
