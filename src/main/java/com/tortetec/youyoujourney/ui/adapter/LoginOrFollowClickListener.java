/*
 * Handles a tap on the follow button of a travel-detail row.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;

class LoginOrFollowClickListener implements View.OnClickListener {

    final TravelDetailAdapter adapter;
    final CommentItemHolder holder;

    LoginOrFollowClickListener(TravelDetailAdapter adapter, CommentItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 未登录时跳转登录页, 否则切换关注
        if (TextUtils.isEmpty(adapter.presenter.getUserId())) {
            // Shown whenever the presenter's user id is null or empty; the follow state is left as
            // it is.
            Intent intent = new Intent(adapter.context, UserLoginActivity2.class);
            adapter.context.startActivity(intent);
        } else {
            // The current user id is set on the button before toggleFollow, so the toggle runs for
            // the logged-in user.
            holder.followButton.setUserId(adapter.presenter.getUserId());
            holder.followButton.toggleFollow();
        }
    }
}
