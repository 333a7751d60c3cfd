/*
 * Runs on the background executor, compresses one photo, and posts a PhotoCacheResult to the
 * presenter's handler with what set to 5, the code AlbumHandler counts.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Message;

import com.tortetec.youyoujourney.uitls.ImageCompressor2;

import java.io.File;

/**
 * 单个图片压缩缓存的任务
 */
class PhotoCacheTask implements Runnable {

    private String photoUrl;

    final UserInfoPresenter2 presenter;

    public PhotoCacheTask(UserInfoPresenter2 presenter, String photoUrl) {
        this.presenter = presenter;
        this.photoUrl = photoUrl;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        PhotoCacheResult result = new PhotoCacheResult();
        File destFile = ImageCompressor2.getInstance(presenter.getMvpView().getContext()).compressPath(photoUrl);
        if (destFile != null && destFile.exists()) {
            result.path = destFile.getAbsolutePath();
            // exists is true when compression returns the original path, and also when no
            // compressed file exists, in which case the original path is reported. Only a distinct
            // new file gives false.
            result.exists = result.path.equals(photoUrl) ? true : false;
        } else {
            result.path = photoUrl;
            result.exists = true;
        }
        // 5: 单张图片压缩缓存完成
        msg.what = 5;
        msg.obj = result;
        presenter.handler.sendMessage(msg);
    }


}
