/*
 * Handles the "more" and avatar actions of a nested list for a TravelDetailAdapter. "More" opens
 * LikeListActivity with the adapter's travel id. An avatar tap is passed on to the adapter's
 * comment listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.LikeListActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

// ═══════════════════════════════════════════════════════════════════
//  评论区交互监听器
// ═══════════════════════════════════════════════════════════════════

/**
 * 子列表事件监听器: 更多和头像点击
 */
class CommentActionListener implements LikeListener {

    final TravelDetailAdapter adapter;

    CommentActionListener(TravelDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMoreClick() {
        // The intent is built from the application context but started through the adapter's
        // context.
        Intent intent = new Intent(AppUtils.getAppContext(), LikeListActivity.class);
        intent.putExtra("travelId", adapter.travelDetail.travelid);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onAvatarClick(String uid) {
        // If no comment listener is set, avatar taps are ignored.
        if (adapter.commentListener != null) {
            adapter.commentListener.onUserClick(uid);
        }
    }
}
