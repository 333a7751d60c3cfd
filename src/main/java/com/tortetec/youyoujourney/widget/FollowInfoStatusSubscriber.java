package com.tortetec.youyoujourney.widget;

import android.os.Message;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * Sends state 1 to the info layout when the reply contains both "1" and "关注成功", else state 0.
 */
class FollowInfoStatusSubscriber extends Subscriber {

    final FollowLayoutForInfo info;
    final Message message;

    FollowInfoStatusSubscriber(FollowLayoutForInfo followLayoutForInfo, Message handlerMsg) {
        info=followLayoutForInfo;
        message=handlerMsg;
    }

    /**
     * The body is read once into msg and used for both logging and the success check.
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

        // If the check fails, state 0 is sent: the follow did not happen, and the progress bar
        // hides.
        if(msg.contains("1")&&msg.contains("关注成功")){
            message.obj=new FollowInfoMessage(info, 1);
        }else{
            message.obj=new FollowInfoMessage(info, 0);
        }
        info.handler.sendMessage(message);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        AppLog.debug("--error--"+e);
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        message.obj=new FollowInfoMessage(info, 0);
        info.handler.sendMessage(message);
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody) o);
    }
}
