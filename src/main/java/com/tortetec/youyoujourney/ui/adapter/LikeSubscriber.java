/*
 * Handles the server reply to a like request made from a travel list card. A reply whose body
 * contains "1" and the like-success text raises the visible count and swaps in the liked icon and
 * colour. It also updates the adapter's isZanned flag and the entry's zannum and cur_user_zan, so
 * a later rebind agrees with the screen. Errors only show a toast.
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

class LikeSubscriber extends Subscriber<ResponseBody> {
    final TravelListZanClickListener owner;

    LikeSubscriber(TravelListZanClickListener owner) {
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
            if (result.contains("1") && result.contains("点赞成功")) {
                String count = owner.holder.likeCountText.getText().toString();
                // An empty count is read as 0, so "" becomes "1" and "4" becomes "5".
                Integer value = Integer.valueOf(TextUtils.isEmpty(count) ? "0" : count);
                value += 1;
                owner.holder.likeCountText.setText(String.valueOf(value));
                Drawable drawable = owner.adapter.context.getResources().getDrawable(R.drawable.markslike4);
                if (drawable != null) {
                    // setCompoundDrawables draws with the drawable's current bounds, so they are
                    // set to its minimum size before it is attached.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                owner.holder.likeCountText.setTextColor(owner.adapter.context.getResources().getColor(R.color.g4));

                owner.holder.likeCountText.setCompoundDrawables(drawable, null, null, null);
                owner.adapter.isZanned = true;
                // The entry's stored count is updated apart from the text view: empty becomes "1",
                // and otherwise the number goes up by one.
                if (TextUtils.isEmpty(owner.entity.zannum)) {
                    owner.entity.zannum = "1";
                } else {
                    owner.entity.zannum = String.valueOf(Integer.valueOf(owner.entity.zannum) + 1);
                }
                owner.entity.cur_user_zan = "1";
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), "网络异常");
        }
    }

}
