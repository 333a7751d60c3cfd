/*
 * Guards the follow toggle on a journey detail item. A user with no id on the adapter is sent to
 * the login screen, and a logged-in user toggles the holder's follow layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;

class JourneyDetailLoginGuardClickListener implements View.OnClickListener {

    final JourneyDetailAdapter adapter;
    final JourneyDetailViewHolder holder;

    JourneyDetailLoginGuardClickListener(JourneyDetailAdapter adapter, JourneyDetailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads adapter.userId as last stored. ReplyClickListener refreshes that field from
        // preferences, but this click does not.
        if (TextUtils.isEmpty(adapter.userId)) {
            // 当前用户未登录
            Intent intent = new Intent(AppUtils.getAppContext(), UserLoginActivity2.class);
            AppUtils.startIntentSafely(intent);
        } else {
            // 已登录
            holder.followLayout.toggleFollow();
        }
    }

}
