package com.tortetec.youyoujourney.widget;

import android.os.Message;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * Same as FollowRequestSubscriber, but targets a FollowLayoutForInfo. A reply sends state 0, a
 * failure state 1.
 */
class FollowInfoRequestSubscriber extends Subscriber {

    final FollowLayoutForInfo info;
    final Message message;

    FollowInfoRequestSubscriber(FollowLayoutForInfo followLayoutForInfo, Message handlerMsg) {
        info=followLayoutForInfo;
        message=handlerMsg;
    }

    /**
     * string() consumes and closes the body. The content is only logged, and state 0 is sent
     * anyway.
     */
    public void handleResponse(ResponseBody response) {
        try {
            AppLog.debug("--response--" + response.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
        message.obj=new FollowInfoMessage(info, 0);
        info.handler.sendMessage(message);
    }

    @Override
    public void onCompleted() {
        
    }

    @Override
    public void onError(Throwable e) {
        // On error, shows a network toast and keeps the info layout at "已关注": the unfollow did not
        // happen.
        AppLog.debug("--error--"+e);
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        message.obj=new FollowInfoMessage(info, 1);
        info.handler.sendMessage(message);
    }

    @Override
    public void onNext(Object o) {
    handleResponse((ResponseBody) o);
    }
}
