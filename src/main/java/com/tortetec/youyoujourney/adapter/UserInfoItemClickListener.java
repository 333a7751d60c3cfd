/*
 * Click handler that reads ProfileAdapter's listener and userInfo when clicked rather than when
 * built, and passes them with its captured view holder to bindViews.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;

class UserInfoItemClickListener implements View.OnClickListener {
    final ProfileAdapter holder;
    final UserInfoViewHolder info;

    UserInfoItemClickListener(ProfileAdapter holder, UserInfoViewHolder info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        holder.listener.bindViews(info, holder.userInfo);
    }
}
