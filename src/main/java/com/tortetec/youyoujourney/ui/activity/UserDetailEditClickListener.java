/*
 * Opens EditUserInfoActivity with the current userInfo as an extra. It then subscribes through
 * mRxManager to the "EDIT_USER_INFO_POST_TAG" event, whose payload UserInfoLoadAction applies back
 * to this screen.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.content.Intent;
import android.view.View;

class UserDetailEditClickListener implements View.OnClickListener
{
    final UserDetailInfoActivity activity;

    UserDetailEditClickListener(UserDetailInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.activity, EditUserInfoActivity.class);
        intent.putExtra("userinfo", this.activity.userInfo);
        this.activity.nextWithIntent(intent);
        this.activity.mRxManager.on("EDIT_USER_INFO_POST_TAG", new UserInfoLoadAction(this));
    }
}
