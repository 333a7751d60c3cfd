/*
 * Flips the follow flag on the entity of its host CollectFollowClickListener, then redraws the
 * host's adapter. A parsed value of 0 becomes "1"; any other value, for example "1" or "2",
 * becomes "0".
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.uitls.CommonUtils;

/**
 * 关注状态切换回调
 */
class FollowToggleListener implements ActionCallback {

    final CollectFollowClickListener host;

    FollowToggleListener(CollectFollowClickListener host) {
        this.host = host;
    }

    @Override
    public void onAction() {
        host.entity.cur_user_follow = (CommonUtils.parseIntSafe(host.entity.cur_user_follow) == 0) ? "1" : "0";
        // Every row is redrawn, because the changed entity's row position is not known here.
        host.adapter.notifyDataSetChanged();
    }
}
