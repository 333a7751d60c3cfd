/*
 * Opens the user-detail screen for the message's sender on click, passing senduid as the "uid"
 * extra and starting it from the application context through AppUtils.startIntentSafely.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class AvatarClickListener implements View.OnClickListener {

    final AttentionListAdapter owner;
    final MyMessageBean.MsglistEntity entity;

    AvatarClickListener(AttentionListAdapter owner, MyMessageBean.MsglistEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", entity.senduid);
        AppUtils.startIntentSafely(intent);
    }

}
