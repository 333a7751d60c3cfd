/*
 * Receives the server's response to posting a comment. On a success response it hides the
 * keyboard, clears the input box and reloads the comment list. On a network or read failure it
 * shows a toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class JourneyHeaderCommentSubscriber extends Subscriber<ResponseBody> {
    final JourneyHeaderCommentSendClickListener sender;

    JourneyHeaderCommentSubscriber(JourneyHeaderCommentSendClickListener sender) {
        this.sender = sender;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
    }

    public void onNext(ResponseBody response) {
        this.handleComment(response);
    }

    public void handleComment(ResponseBody response) {
        try {
            String body = response.string();
            // Success is a substring test: the body must contain "1" and "评论成功" anywhere, and any
            // other body does nothing.
            if (body.contains("1") && body.contains("评论成功")) {
                this.sender.adapter.activity.hideKeyboard();
                this.sender.inputText.setText("");
                // Reloading fetches the full list again, with its own loading dialog, so the new
                // comment appears.
                this.sender.adapter.loadComments();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }
    }
}
