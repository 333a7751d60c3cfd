/*
 * Opens the user detail screen when a follower row is tapped. It puts the user's uid and username
 * into the intent as "uid" and "username" and starts it from the tapped view's context. The entry
 * used is the one captured at bind time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class UserNameClickListener implements View.OnClickListener {
    final FollowerAdapter adapter;
    final LikeListBean.DatasEntity.ZanlistEntity like;

    UserNameClickListener(FollowerAdapter followerAdapter, LikeListBean.DatasEntity.ZanlistEntity user) {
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
