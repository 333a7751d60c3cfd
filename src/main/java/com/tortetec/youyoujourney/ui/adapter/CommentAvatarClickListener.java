/*
 * Opens the profile screen of a comment's author when its avatar is tapped, passing the comment's
 * uid and username as the extras "uid" and "username". TravelCommentAdapter attaches a new
 * instance on every row bind, so each captures that row's comment.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

/**
 * 评论用户头像单击事件
 */
class CommentAvatarClickListener implements View.OnClickListener {
    final TravelCommentAdapter owner;
    final TravelCommentListBean.DatasEntity.CmtlistEntity comment;

    CommentAvatarClickListener(TravelCommentAdapter owner, TravelCommentListBean.DatasEntity.CmtlistEntity entity) {
        this.owner = owner;
        this.comment = entity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", this.comment.uid);
        intent.putExtra("username", this.comment.username);
        // The activity is started from the tapped view's own context, unlike the reply spans,
        // which go through AppUtils.
        view.getContext().startActivity(intent);
    }
}
