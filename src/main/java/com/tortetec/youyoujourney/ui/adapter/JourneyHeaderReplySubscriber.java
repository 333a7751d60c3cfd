/*
 * Receives the server's response to posting a reply. On success it clears the input, restores the
 * default hint and the plain comment send listener, then reloads the comments. Failures show a
 * toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class JourneyHeaderReplySubscriber extends Subscriber<ResponseBody> {
    final JourneyHeaderReplySendClickListener sender;

    JourneyHeaderReplySubscriber(JourneyHeaderReplySendClickListener sender) {
        this.sender = sender;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
    }

    public void onNext(ResponseBody response) {
        this.handleReply(response);
    }

    public void handleReply(ResponseBody response) {
        try {
            String body = response.string();
            // Success is a substring test on "1" and "回复成功"; any other body leaves reply mode in
            // place.
            if (body.contains("1") && body.contains("回复成功")) {
                this.sender.inputText.setText("");
                this.sender.inputText.setHint(R.string.write_comment_tip);
                // Rebinding here is what ends reply mode; without it, the next send would reply to
                // the same comment again.
                this.sender.replyListener.adapter.bindSendButton();
                this.sender.replyListener.adapter.loadComments();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }

    }
}
