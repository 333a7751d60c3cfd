/*
 * Opens the profile screen of the user who wrote a message, passing message.uid as the uid extra.
 * The launch uses AppUtils.startIntentSafely with the application context rather than the clicked
 * view's context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class MessageUserClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final UserMessageBean.UserInfoList message;

    MessageUserClickListener(MessageAdapter2 adapter, UserMessageBean.UserInfoList message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", message.uid);
        AppUtils.startIntentSafely(intent);
    }
}
