/*
 * Reuses the fans list screen for the follow list. It changes the title and reports isFollowList
 * true, so FansAdapter is built in follow mode. It also builds the parent's bundle with the follow
 * actions instead.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.os.Bundle;

import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class UserListFollowActivity2 extends UserListFansActivity2 {

    @Override
    public void initHeadLayout(PublicHeadLayout objHodler) {
        objHodler.setTitle(isSelf ? "我的关注" : "TA的关注");
    }

    @Override
    protected boolean isFollowList() {
        return true;
    }

    @Override
    protected Bundle createRequestBundle() {
        // Same keys as the parent's bundle; only the two action values differ.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isUserEnter", isSelf);
        bundle.putInt("page", firstPage);
        if (isSelf) {
            bundle.putString("uid", getValue("userid"));
            bundle.putString("action", "user_user_myfollows");
        } else {
            bundle.putString("uid", getValue("userid"));
            bundle.putString("tguid", targetUserId);
            bundle.putString("action", "user_user_userfollows");
        }
        return bundle;
    }
}
