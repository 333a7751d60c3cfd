/*
 * Handles the server reply to a comment reply. On success it resets the input to the default
 * comment hint, calls the adapter's setupCommentSend and reloads the comment list. A failure shows
 * a network toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class JourneyDetailReplySubscriber extends Subscriber {

    final JourneyDetailReplySendClickListener owner;

    JourneyDetailReplySubscriber(JourneyDetailReplySendClickListener owner) {
        this.owner = owner;
    }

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
            // Success is found by substring search: the body must contain a '1' and the reply
            // success text anywhere.
            if (response.contains("1") && response.contains("回复成功")) {
                // 重置输入框
                owner.commentInput.setText("");
                owner.commentInput.setHint(R.string.str_to_say_something);

                // Runs only on success. On a failure, nothing here rebinds the send button, so it
                // stays attached to the listener for this reply.
                owner.replyClickListener.adapter.setupCommentSend();
                // 刷新评论列表
                owner.replyClickListener.adapter.loadComments();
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
