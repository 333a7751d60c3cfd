/*
 * Receives the server reply to a follow request started from LocalListFollowClickListener. On
 * success it restyles that row's follow button and marks the entry as followed. onNext casts each
 * emission to an OkHttp ResponseBody, and handleResponse reads it as text. onError and a failed
 * body read both show a short bottom toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.Color;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class FollowResponseSubscriber extends Subscriber {

    final LocalListFollowClickListener holder;

    FollowResponseSubscriber(LocalListFollowClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onCompleted() {

    }

    public void handleResponse(ResponseBody response){
        try {

            // ResponseBody.string() reads the whole body in one go and can throw IOException,
            // which the catch below handles.
            String result = response.string();
            // The reply counts as success if its text contains "1" or "关注成功" anywhere; a body such
            // as {"code":1} matches. Any other reply changes nothing.
            if (result.contains("1") || result.contains("关注成功")) {

                holder.holder.followView.setText("已关注");
                holder.holder.followView.setTextColor(Color.parseColor("#ffffff"));
                holder.holder.followView.setBackgroundResource(R.drawable.bg_followed_button);

                //修改关注状态
                holder.entity.cur_user_follow = "1";

            }
        }  catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(holder.adapter.context, "网络异常");
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showBottomShortToast(holder.adapter.context, "网络异常");
    }

    @Override
    public void onNext(Object response) {
        // The cast assumes the source emits ResponseBody; any other type throws ClassCastException
        // here.
        handleResponse((ResponseBody)response);
    }
}
