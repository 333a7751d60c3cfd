/*
 * Subscriber for a follow or unfollow request made from an attention layer. It reads the response
 * body as text. On success it sets the layer state to 2 after a follow or 1 after an unfollow,
 * then calls the adapter's action callback. An error or an unsuccessful body resets the state to 1
 * and shows a toast. Every path ends by refreshing the layer.
 */
package com.tortetec.youyoujourney.widget;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.adapter.ActionCallback;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class AttentionFollowSubscriber extends Subscriber {
    final AttentionLayer layer;
    final boolean follow;
    final ActionCallback adapter;

    AttentionFollowSubscriber(AttentionLayer layer, boolean follow, ActionCallback adapter) {
        this.layer = layer;
        this.follow = follow;
        this.adapter = adapter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("---error---" +  e);
        layer.state = 1;
        layer.refreshState();
        AppUtils.showToastSafely(AppUtils.getStringRes(R.string.follow_error));
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody) o);
    }


    public void handleResponse(ResponseBody response) {
        String msg = null;
        try {
            // Reading the body can fail; msg then stays null and goes to the success check as it
            // is.
            msg = response.string();
            AppLog.debug("--request msg---" + msg);

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (CommonUtils.isSuccess(msg)) {
            layer.state = follow ? 2 : 1;
            adapter.onAction();
        } else {
            layer.state = 1;
            AppUtils.showToastSafely("");
        }
        layer.refreshState();

    }

}
