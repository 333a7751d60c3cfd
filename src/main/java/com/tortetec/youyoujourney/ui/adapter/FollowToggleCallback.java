/*
 * Flips one liked user's follow flag between "0" and "1" when the action callback fires, then
 * refreshes the whole follower list.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class FollowToggleCallback implements ActionCallback {
    final FollowerAdapter adapter;
    final LikeListBean.DatasEntity.ZanlistEntity like;

    FollowToggleCallback(FollowerAdapter followerAdapter, LikeListBean.DatasEntity.ZanlistEntity user) {
        adapter = followerAdapter;
        like = user;
    }

    @Override
    public void onAction() {
        // Any value that parseIntSafe reads as 0 becomes "1", and every other value becomes "0".
        like.cur_user_follow = CommonUtils.parseIntSafe(like.cur_user_follow) == 0 ? "1" : "0";
        adapter.notifyDataSetChanged();
    }
}
