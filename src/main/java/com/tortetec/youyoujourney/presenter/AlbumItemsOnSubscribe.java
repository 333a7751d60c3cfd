/*
 * Turns a list of local photo paths into album entries, each marked to show a progress indicator,
 * and emits them to the subscriber as one list when subscribed.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 将本地图片路径转换为相册item列表并一次发出
 */
class AlbumItemsOnSubscribe implements Observable.OnSubscribe<List<MyAlbumBean.AlbumlistEntity>> {

    final UserInfoPresenter2 presenter;

    final ArrayList photoPaths;

    AlbumItemsOnSubscribe(UserInfoPresenter2 presenter, ArrayList paths) {
        this.presenter = presenter;
        this.photoPaths = paths;
    }

    public void emitPhotos(Subscriber<? super List<MyAlbumBean.AlbumlistEntity>> subscriber) {
        List<MyAlbumBean.AlbumlistEntity> albumlistEntities = new ArrayList<>();
        // The untyped list is cast to String paths, so any element that is not a String throws
        // ClassCastException at this point in the loop.
        for (String path : (ArrayList<String>) photoPaths) {
            MyAlbumBean.AlbumlistEntity entity = new MyAlbumBean.AlbumlistEntity();
            entity.photo = path;
            // CachedAlbumOnSubscribe later clears this flag on the entries held in
            // presenter.albumList.
            entity.showPb = true;
            albumlistEntities.add(entity);
        }
        subscriber.onNext(albumlistEntities);
    }

    @Override
    public void call(Subscriber<? super List<MyAlbumBean.AlbumlistEntity>> subscriber) {
        emitPhotos(subscriber);
    }

}
