/*
 * Forwards a tap on a whole comment row to the adapter's OnItemClickListener with the row position
 * captured at bind time, and does nothing while no listener is set.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 评论item单击事件
 */
class CommentItemClickListener implements View.OnClickListener {
    final TravelCommentAdapter owner;
    final int position;
    CommentItemClickListener(TravelCommentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onClick(this.position);
        }
    }
}
