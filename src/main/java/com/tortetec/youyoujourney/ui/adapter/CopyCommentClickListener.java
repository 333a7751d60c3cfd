/*
 * Copies the text of a comment or reply to the system clipboard from the comment action popup,
 * then closes that popup. The adapter builds it in showCommentActions with both the comment and
 * the optional reply, and isReply picks which one's content is copied.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.widget.SharePopupWindow;

/**
 * 复制评论单击事件
 */
class CopyCommentClickListener implements View.OnClickListener {
    final TravelCommentAdapter owner;
    final boolean isReply;
    final TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity reply;
    final TravelCommentListBean.DatasEntity.CmtlistEntity comment;
    final SharePopupWindow popup;

    CopyCommentClickListener(TravelCommentAdapter owner, boolean isReply, TravelCommentListBean.DatasEntity.CmtlistEntity.ReplysEntity replyEntity, TravelCommentListBean.DatasEntity.CmtlistEntity entity, SharePopupWindow popup) {
        this.owner = owner;
        this.isReply = isReply;
        this.reply = replyEntity;
        this.comment = entity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The clipboard service is fetched through the owning adapter's activity at tap time
        // rather than being held by this listener.
        ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // When isReply is true, reply must be non-null; the comment long-press path always passes
        // false with a null reply, so it copies the comment.
        if (this.isReply) {
            cmb.setText(reply.content);
        } else {
            cmb.setText(comment.content);
        }
        this.popup.dismiss();
    }
}
