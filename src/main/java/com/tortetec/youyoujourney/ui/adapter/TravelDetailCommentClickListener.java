/*
 * Forwards a tap on a comment to the adapter's comment listener, with the entity and the position
 * given at construction.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.TravelCommentListBean;

// ═══════════════════════════════════════════════════════════════════
//  评论/回复 交互监听器
// ═══════════════════════════════════════════════════════════════════

/**
 * 评论项点击 (position + 3)
 */
class TravelDetailCommentClickListener implements View.OnClickListener {

    final TravelDetailAdapter adapter;
    final TravelCommentListBean.DatasEntity.CmtlistEntity entity;
    final int position;

    TravelDetailCommentClickListener(TravelDetailAdapter adapter, TravelCommentListBean.DatasEntity.CmtlistEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.commentListener != null) {
            // The reported position is three more than the stored one, so a listener built with 0
            // reports 3; a tap with no listener set is ignored.
            adapter.commentListener.onCommentClick(entity, position + 3);
        }
    }
}
