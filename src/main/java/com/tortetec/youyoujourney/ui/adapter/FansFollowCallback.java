/*
 * Runs after a follow or unfollow from a fan row and changes the row at adapter.position. In self
 * follow mode that row is dropped and the presenter is told whether the list is now empty. In
 * other modes cur_user_follow flips: 0 becomes "1" and any other value becomes "0".
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class FansFollowCallback implements ActionCallback {

    final FansAdapter adapter;

    FansFollowCallback(FansAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction() {
        if (adapter.followMode) {
            if (adapter.selfMode) {
                adapter.items.remove(adapter.position);
                adapter.presenter.setLoading(adapter.items.isEmpty());
            } else {
                UserFansBean.Fans fans = adapter.items.get(adapter.position);
                fans.cur_user_follow = CommonUtils.parseIntSafe(fans.cur_user_follow) == 0 ? "1" : "0";
            }
        } else {
            UserFansBean.Fans fans = adapter.items.get(adapter.position);
            fans.cur_user_follow = CommonUtils.parseIntSafe(fans.cur_user_follow) == 0 ? "1" : "0";
        }
        // Refreshes the whole list, which also covers the rows that shift up after a removal.
        adapter.notifyDataSetChanged();
    }

}
