/*
 * Shows a loaded album list with progress indicators, stores it on the presenter, and queues one
 * PhotoCacheTask per entry on the shared background executor. Each task later reports to the
 * presenter's handler. An error replaces the stored list with an empty one.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.uitls.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 处理相册加载流程中获取数据结果，
 * 并触发下一步对图片进行压缩缓存
 */
class PhotoCacheSubscriber extends Subscriber<List<MyAlbumBean.AlbumlistEntity>> {

    final UserInfoPresenter2 presenter;

    PhotoCacheSubscriber(UserInfoPresenter2 presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.albumList = new ArrayList<>();
    }

    public void onAlbumListLoaded(List<MyAlbumBean.AlbumlistEntity> albumlist) {
        presenter.getMvpView().showAlbumList(true, albumlist, true);
        presenter.albumList = albumlist;
        for (MyAlbumBean.AlbumlistEntity entity : albumlist) {
            // Each task receives the entry's photo field as its source path.
            BackgroundExecutor.getInstance().execute(new PhotoCacheTask(presenter, entity.photo));
        }
    }

    @Override
    public void onNext(List<MyAlbumBean.AlbumlistEntity> albumlistEntities) {
        onAlbumListLoaded(albumlistEntities);
    }
}
