/*
 * Handles a tap on a follower row's follow button. With no user id saved in preferences it opens
 * the login screen and stops. Otherwise it hands the bind-time current user, target uid, follow
 * state, both action names and the callback to the AttentionLayer's follow method.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.AttentionLayer;

class FollowerFollowClickListener implements View.OnClickListener {
    final FollowerAdapter adapter;
    private AttentionLayer layer;
    private String followAction;
    private String targetUid;
    private boolean following;
    private String unfollowAction;
    private String currentUserId;
    private ActionCallback callback;

    public FollowerFollowClickListener(FollowerAdapter adapter, AttentionLayer layer, String targetUid, boolean following, String unfollowAction, String followAction, String currentUserId, ActionCallback callback) {
        this.adapter = adapter;
        this.layer = layer;
        this.followAction = followAction;
        this.targetUid = targetUid;
        this.following = following;
        this.unfollowAction = unfollowAction;
        this.currentUserId = currentUserId;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 查看是否登录
        String userId = SharedPrefs.getStringPref("userid", "");
        // The login check reads preferences on every tap, while the id passed on to follow is the
        // one captured when the row was bound.
        if (TextUtils.isEmpty(userId)) {
            AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
            return;
        }

        layer.follow(currentUserId, targetUid, following, unfollowAction, followAction, null, callback);
    }
}
