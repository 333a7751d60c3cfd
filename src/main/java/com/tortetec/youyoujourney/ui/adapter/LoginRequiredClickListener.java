/*
 * Click handler for a feed row's follow control. On each tap it rereads the stored user id into
 * the adapter's shared userId field. If there is no id it opens the login screen; otherwise it
 * hands the id to the row's follow layout and calls follow.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class LoginRequiredClickListener implements View.OnClickListener {
    final TravelAdapter adapter;
    final TravelFeedViewHolder holder;

    LoginRequiredClickListener(TravelAdapter adapter, TravelFeedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The id is reread on every tap so that a login made after the row was bound is picked up.
        // Because the adapter's field is updated, later bindClickListeners calls also pass this
        // value to setFollowInfo.
        adapter.userId = SharedPrefs.getStringPref("userid", "");
        if (TextUtils.isEmpty(adapter.userId)) {
            //没有登陆   跳转登陆
            AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
        } else {
            // 已经登陆 进行关注操作
            holder.followLayout.setUserId(adapter.userId);
            holder.followLayout.follow();
        }
    }
}
