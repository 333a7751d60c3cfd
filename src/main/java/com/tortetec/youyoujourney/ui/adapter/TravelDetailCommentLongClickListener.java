/*
 * Forwards a long press on a comment to the adapter's comment listener, with the stored position
 * plus three, so 2 is reported as 5.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;

/**
 * 评论项长按 (position + 3)
 */
class TravelDetailCommentLongClickListener implements View.OnLongClickListener {

    final TravelDetailAdapter adapter;
    final TravelCommentListBean.DatasEntity.CmtlistEntity entity;
    final int position;

    TravelDetailCommentLongClickListener(TravelDetailAdapter adapter, TravelCommentListBean.DatasEntity.CmtlistEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.commentListener != null) {
            adapter.commentListener.onCommentLongClick(entity, position + 3);
        }
        // Returns true even when no listener is set, so the long press is always consumed and no
        // click follows it.
        return true;
    }
}
