/*
 * Error handler for one image upload. It logs the failure and continues the sequential upload with
 * the next index, so one failed upload does not stop the batch.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

class UploadErrorAction implements Action1<Throwable> {
    final UploadPresenter presenter;
    final int position;

    UploadErrorAction(UploadPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public void onUploadError(Throwable throwable) {
        AppLog.debug("upload error : " + throwable);
        //失败后继续上传下一张
        presenter.uploadFrom(position + 1, false);
    }


    @Override
    public void call(Throwable throwable) {
        onUploadError(throwable);
    }
}
