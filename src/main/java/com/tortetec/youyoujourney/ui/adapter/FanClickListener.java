/*
 * Opens the user detail screen for a tapped fan row. The uid extra depends on the adapter's follow
 * mode.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserFansBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class FanClickListener implements View.OnClickListener {
    final FansAdapter adapter;
    final UserFansBean.Fans fan;

    FanClickListener(FansAdapter adapter, UserFansBean.Fans fan) {
        this.adapter = adapter;
        this.fan = fan;
    }

    @Override
    public void onClick(View v) {
        String uid;
        // In follow mode the target is the row's followid, otherwise its uid. This is the same id
        // that FansAdapter gives the follow button in each mode.
        if (adapter.followMode) {
            uid = fan.followid;
        } else {
            uid = fan.uid;
        }
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", uid);
        AppUtils.startIntentSafely(intent);
    }
}
