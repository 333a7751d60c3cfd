/*
 * Receives the server's answer to a delete request made by TravelCommentAdapter. It reads the
 * body, then has the adapter reload the comment list and dismiss the popup; failures only show a
 * toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import rx.Subscriber;

import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.widget.SharePopupWindow;

class DeleteCommentSubscriber extends Subscriber {
    final TravelCommentAdapter owner;
    final int position;
    final SharePopupWindow popup;

    DeleteCommentSubscriber(TravelCommentAdapter owner, int position, SharePopupWindow popup) {
        this.owner = owner;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showBottomShortToast(this.owner.activity, "网络异常");
    }

    public void handleResponse(okhttp3.ResponseBody responseBody) {
        try {
            // The body is read fully and its text ignored; any read exception lands in the catch,
            // which shows the toast instead of refreshing.
            responseBody.string();
            owner.dismissPopupAndNotify(this.position, this.popup);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(this.owner.activity, "网络异常");
        }
    }

    @Override
    public void onNext(Object o) {
        // The stream from getRawMeta is expected to emit ResponseBody objects; anything else fails
        // this cast.
        handleResponse((okhttp3.ResponseBody) o);
    }
}
