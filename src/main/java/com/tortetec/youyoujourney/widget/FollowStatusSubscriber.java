package com.tortetec.youyoujourney.widget;

import android.os.Message;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * Subscribes to a follow-status request and sends state 1 when the reply confirms the follow, else
 * state 0.
 */
class FollowStatusSubscriber extends Subscriber {

    final FollowLayout layout;
    final Message message;

    FollowStatusSubscriber(FollowLayout followLayout, Message handlerMsg) {
        layout=followLayout;
        message=handlerMsg;
    }

    /**
     * The body can be read only once through string(), so it is kept in msg for both the log and
     * the check.
     */
    public void handleResponse(ResponseBody response) {
       String msg=null;
        try {
            msg = response.string();
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
            return;
        }
        AppLog.debug("--responseBody--"+msg);

        // Both substrings must appear. Otherwise state 0 is sent: the follow did not happen, and
        // the progress bar hides.
        if(msg.contains("1")&&msg.contains("关注成功")){
            message.obj=new FollowMessage(layout,1);
        }else{
            message.obj=new FollowMessage(layout,0);
        }
        layout.handler.sendMessage(message);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any stream error shows a network toast and sends state 0 (not following).
        AppLog.debug("--error--"+e);
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        message.obj=new FollowMessage(layout,0);
        layout.handler.sendMessage(message);
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody) o);
    }
}
