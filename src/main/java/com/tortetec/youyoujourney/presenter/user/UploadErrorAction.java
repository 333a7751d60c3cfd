/*
 * Failure handler for a single form upload: it logs the error and reports a loading error to the
 * view, passing the request code given by loadByType.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.AppLog;

import rx.functions.Action1;

/**
 * 上传失败的的回调接口
 */
class UploadErrorAction implements Action1
{
    final ProductDetailPresenter owner;
    final int requestCode;

    UploadErrorAction(ProductDetailPresenter owner, int requestCode)
    {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    public void onUploadError(Throwable e) {
        AppLog.debug("upload error:" + e);
        this.owner.getMvpView().showLoadingError("", this.requestCode);
    }

    @Override
    public void call(Object o) {
        this.onUploadError((Throwable) o);
    }
}
