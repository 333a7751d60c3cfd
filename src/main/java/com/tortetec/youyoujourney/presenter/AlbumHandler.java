/*
 * Collects per-photo compression results posted by PhotoCacheTask, records each path and flag in
 * the presenter's photoPaths map, and counts completions on the presenter.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Handler;
import android.os.Message;

/**
 * 对图片缓存结果进行处理的handler
 */
class AlbumHandler extends Handler {

    final UserInfoPresenter2 presenter;

    AlbumHandler(UserInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 单张图片压缩缓存完成
            case 5:
                presenter.photoCount++;
                PhotoCacheResult result = (PhotoCacheResult) msg.obj;
                presenter.photoPaths.put(result.path, result.exists);
                // The upload starts only when the count equals the number of selected photos, e.g.
                // with three selected photos it starts on the third message.
                if (presenter.photoCount == presenter.selectedPhotos.size()) {
                    presenter.uploadAlbumPhotos();
                }
                break;
            default:
                break;
        }
    }
}
