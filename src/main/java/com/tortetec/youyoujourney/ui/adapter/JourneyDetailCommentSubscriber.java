/*
 * Handles the server reply to a new comment. On success it clears the input and has the adapter
 * reload the comment list; a network or read failure shows a toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class JourneyDetailCommentSubscriber extends Subscriber {

    final JourneyDetailCommentSendClickListener owner;

    JourneyDetailCommentSubscriber(JourneyDetailCommentSendClickListener owner) {
        this.owner = owner;
    }

    /**
     * There is no dialog to close when a send finishes, so completion needs no action.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
    }

    public void handleResponse(ResponseBody body) {
        try {
            String response = body.string();
            // Success is found by substring search: the body must contain a '1' and the success
            // text anywhere, not a parsed status field.
            if (response.contains("1") && response.contains("评论成功")) {
                owner.commentInput.setText("");
                owner.adapter.loadComments();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody) o);
    }
}
