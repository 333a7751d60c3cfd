/*
 * Handles a tap on a fan row's follow button. With no stored userid it opens the login screen and
 * sends nothing. Otherwise it records this row's position on the adapter and asks the
 * AttentionLayer to follow or unfollow targetId, passing the shared callback to run afterward.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.AttentionLayer;

class FansFollowClickListener implements View.OnClickListener {
    final FansAdapter adapter;
    private boolean followed;
    private String targetId;
    private String followAction;
    private String unfollowAction;
    private AttentionLayer layer;
    private String userId;
    private ActionCallback callback;
    private int position;

    public FansFollowClickListener(FansAdapter adapter,AttentionLayer layer, String targetId, boolean followed, String unfollowAction, String followAction, String userId,ActionCallback callback,int position) {
        this.adapter = adapter;
        this.layer = layer;
        this.followAction = followAction;
        this.targetId = targetId;
        this.followed = followed;
        this.unfollowAction = unfollowAction;
        this.userId = userId;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(TextUtils.isEmpty(SharedPrefs.getStringPref("userid",""))){
            AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
        }else{
            // Must come before follow, because FansFollowCallback reads adapter.position to find
            // which row to update. A click on another row before the callback runs overwrites the
            // value.
            adapter.position = position;
            layer.follow(userId,targetId,followed,unfollowAction,followAction,null,callback);
        }
    }
}
