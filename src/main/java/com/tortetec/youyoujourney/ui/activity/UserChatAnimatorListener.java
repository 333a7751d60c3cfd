/*
 * Runs when a view animation ends on the user detail screen and decides where to go next. With no
 * uid it opens login. If the profile is loaded and belongs to someone else, it opens a chat with
 * that user. If it is the user's own profile, it shows a toast.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;

class UserChatAnimatorListener extends ViewPropertyAnimatorListenerAdapter
{
    final UserDetailInfoActivity activity;

    UserChatAnimatorListener(UserDetailInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(View view)
    {
        if (TextUtils.isEmpty(this.activity.presenter.getUid())) {
            this.activity.next(UserLoginActivity2.class);
            this.activity.waitingLogin = true;
        } else if (this.activity.detailBean != null) {
            if (!this.activity.presenter.isSelf(this.activity.detailBean.datas.userinfo.uid)) {
                Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
                intent.putExtra("username", this.activity.detailBean.datas.userinfo.username);
                // The chat's userId extra carries the user's mobile field, while uid goes in its
                // own extra.
                intent.putExtra("userId", this.activity.detailBean.datas.userinfo.mobile);
                intent.putExtra("uid", this.activity.detailBean.datas.userinfo.uid);
                this.activity.nextWithIntent(intent);
            } else {
                this.activity.showToast("\u672c\u4eba\u4e0d\u80fd\u804a\u5929");
            }
        }
        return;
    }
}
