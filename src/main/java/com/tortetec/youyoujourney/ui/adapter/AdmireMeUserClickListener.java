/*
 * Opens the sender's profile screen when a message's avatar is clicked, and passes the entry's
 * senduid as the uid extra.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class AdmireMeUserClickListener implements View.OnClickListener {
    final AdmireMeAdapter adapter;
    final MsglistEntity entity;

    AdmireMeUserClickListener(AdmireMeAdapter mAdapter, MsglistEntity mEntity) {
        adapter = mAdapter;
        entity = mEntity;
    }

    /**
     * Starts from the application context through AppUtils.startIntentSafely instead of the
     * adapter's activity, so no activity result comes back for this screen.
     */
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
        intent.putExtra("uid", entity.senduid);
        AppUtils.startIntentSafely(intent);
    }
}
