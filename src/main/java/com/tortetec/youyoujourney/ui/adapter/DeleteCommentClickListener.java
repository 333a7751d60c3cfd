/*
 * Handles the delete entry of the comment action popup by handing its captured values back to
 * TravelCommentAdapter.requestDeleteComment. It is attached only when showCommentActions is told
 * the user is the author.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.widget.SharePopupWindow;

/**
 * 删除评论单击事件
 */
class DeleteCommentClickListener implements View.OnClickListener {
    final TravelCommentAdapter owner;
    final boolean isAuthor;
    final TravelCommentListBean.DatasEntity.CmtlistEntity comment;
    final int position;
    final SharePopupWindow popup;
    final TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity reply;

    DeleteCommentClickListener(TravelCommentAdapter owner, boolean isAuthor, TravelCommentListBean.DatasEntity.CmtlistEntity entity, int position, SharePopupWindow popup, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replyEntity) {
        this.owner = owner;
        this.isAuthor = isAuthor;
        this.comment = entity;
        this.position = position;
        this.popup = popup;
        this.reply = replyEntity;
    }

    @Override
    public void onClick(View view) {
        // The isAuthor field holds what showCommentActions passed as isReply, and
        // requestDeleteComment uses it to choose reply deletion over comment deletion.
        owner.requestDeleteComment(isAuthor, comment, position, popup, reply);
    }
}
