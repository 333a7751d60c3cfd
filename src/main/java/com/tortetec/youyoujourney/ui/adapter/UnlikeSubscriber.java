/*
 * Handles the server reply to an unlike request made from a travel list card. A reply containing
 * "1" and the cancel-success text lowers the visible count, restores the unliked icon and colour,
 * and clears the adapter's isZanned flag. It also updates the entry's zannum and cur_user_zan.
 * Errors show a toast.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class UnlikeSubscriber extends Subscriber<ResponseBody> {
    final TravelListZanClickListener owner;

    UnlikeSubscriber(TravelListZanClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        handleResponse(responseBody);
    }

    public void handleResponse(ResponseBody responseBody) {
        try {
            String result = responseBody.string();
            if (result.contains("1") && result.contains("取消成功")) {
                String count = owner.holder.likeCountText.getText().toString();
                // An empty count is read as 0, and a result of 0 clears the text, so "1" becomes
                // "" and "5" becomes "4".
                Integer value = Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count);
                value -= 1;
                if (value == 0) {
                    owner.holder.likeCountText.setText("");
                } else {
                    owner.holder.likeCountText.setText(String.valueOf(value));
                }
                Drawable drawable = owner.adapter.context.getResources().getDrawable(R.drawable.markslike3);
                if (drawable != null) {
                    // Bounds are needed because setCompoundDrawables draws with the drawable's
                    // current bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                owner.holder.likeCountText.setCompoundDrawables(drawable, null, null, null);
                owner.adapter.isZanned = false;
                owner.holder.likeCountText.setTextColor(owner.adapter.context.getResources().getColor(R.color.g3));
                // An empty stored count stays empty; otherwise it drops by one, so "3" becomes
                // "2".
                if (TextUtils.isEmpty(owner.entity.zannum)) {
                    owner.entity.zannum = "";
                } else {
                    owner.entity.zannum = String.valueOf(Integer.valueOf(owner.entity.zannum) - 1);
                }
                owner.entity.cur_user_zan = "0";
            }
        } catch (IOException e) {
            // A failure reading the body shows the same toast as onError.
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }
    }
}
