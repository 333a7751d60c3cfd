/*
 * Opens the user detail screen when a follower's avatar is tapped. It builds the same intent as
 * the row handler, with the bind-time user's uid and username as the "uid" and "username" extras,
 * and starts it from the tapped view's context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class UserProfileClickListener implements View.OnClickListener {
    final FollowerAdapter adapter;
    final LikeListBean.DatasEntity.ZanlistEntity like;

    UserProfileClickListener(FollowerAdapter followerAdapter, LikeListBean.DatasEntity.ZanlistEntity user) {
        adapter = followerAdapter;
        like = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", like.uid);
        intent.putExtra("username", like.username);
        v.getContext().startActivity(intent);
    }
}
