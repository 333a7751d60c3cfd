/*
 * Rx subscriber for the unfollow request. A success body resets the row's follow button to its
 * unfollowed look and sets the entity's flag to "0". A read failure or a request error only shows
 * a toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.Color;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Handles the unfollow response for one LocalListFollowClickListener and updates that listener's holder and
 * entity.
 */
class FollowSubscriber extends Subscriber{

    private final LocalListFollowClickListener parent;

    FollowSubscriber(LocalListFollowClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {

        // The cast expects every emitted item to be a ResponseBody.
        handleResponse((ResponseBody) o);
    }

    public void handleResponse(ResponseBody body1) {
        try {
            // Reading the body consumes it, so it is read once into a string and then checked.
            String string = body1.string();
            // Both substrings must appear. A body with the success text but no "1" anywhere leaves
            // the view and flag unchanged.
            if (string.contains("1") && string.contains("取消成功")  )
            {
                //UI更新
                parent.holder.followView.setText("关注");
                // The flag set to "0" below makes the next click on this row send a follow
                // request, and a rebind shows the follow style.
                parent.holder.followView.setTextColor(Color.parseColor("#0AC3BC"));
                parent.holder.followView.setBackgroundResource(R.mipmap.sign_bg_btn);
                //保存取消关注状态
                parent.entity.cur_user_follow="0";
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(parent.adapter.context,"网络异常");
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Request failures land here and only show a toast, so the button keeps its followed look.
        ToastUtils.showBottomShortToast(parent.adapter.context,"网络异常");
    }
}
