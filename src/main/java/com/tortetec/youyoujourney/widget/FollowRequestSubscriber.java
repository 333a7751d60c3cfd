package com.tortetec.youyoujourney.widget;

import android.os.Message;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * Subscribes to an unfollow request. A reply sends state 0 (not following) to the layout's
 * handler; a failure sends state 1, since the user is still followed.
 */
class FollowRequestSubscriber extends Subscriber {

    final FollowLayout layout;
    final Message message;

    FollowRequestSubscriber(FollowLayout followLayout, Message handlerMsg) {
        layout=followLayout;
        message=handlerMsg;
    }

    /**
     * The emitted item must be a ResponseBody. string() reads and closes the body, so it can be
     * read only once.
     */
    public void handleResponse(ResponseBody response) {
        try {
            AppLog.debug("--response--" + response.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The reply text is only logged, never parsed. Any completed response resets the view to
        // "关注".
        message.obj=new FollowMessage(layout,0);
        layout.handler.sendMessage(message);
    }

    @Override
    public void onCompleted() {
        
    }

    @Override
    public void onError(Throwable e) {
        // On failure, shows a short network-error toast and sends state 1 (still following), which
        // also hides the progress bar.
        AppLog.debug("--error--"+e);
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        message.obj=new FollowMessage(layout,1);
        layout.handler.sendMessage(message);
    }

    @Override
    public void onNext(Object o) {
    handleResponse((ResponseBody) o);
    }
}
