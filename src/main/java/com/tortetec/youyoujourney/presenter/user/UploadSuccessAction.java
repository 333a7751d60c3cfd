/*
 * Success handler for a single form upload that passes the response body and its request code to
 * handleUploadResponse, always with isSubmit true, so the view's prepareRequest may run
 * afterwards.
 */
package com.tortetec.youyoujourney.presenter.user;

import okhttp3.ResponseBody;
import rx.functions.Action1;

/**
 * 上传成功的回调
 */
class UploadSuccessAction implements Action1
{
    final ProductDetailPresenter owner;
    final int requestCode;

    UploadSuccessAction(ProductDetailPresenter owner, int requestCode)
    {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    public void onUploadResponse(ResponseBody body) {
        this.owner.handleUploadResponse(body, this.requestCode, true);
    }

    @Override
    public void call(Object o) {
        this.onUploadResponse((ResponseBody) o);
    }
}
