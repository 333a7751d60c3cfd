/*
 * Click handler for code 0012 and 0013 message rows. When adapter.isLoggedIn() is true the tap
 * only goes to the adapter's listener as onItemClick, if one is set; otherwise it starts one of
 * two manage screens, chosen by the message's commentmsgtype.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewAccompanyManageActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewJourneyManageActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class ManageClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final MsglistEntity entity;

    ManageClickListener(MessageAdapter adapter, MsglistEntity msg) {
        this.adapter = adapter;
        this.entity = msg;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isLoggedIn()) {
            if (adapter.listener != null) {
                adapter.listener.onItemClick();
            }
        } else {
            Intent intent = new Intent();
            // The mFromMessage extra is set before the target class is chosen, so both manage
            // screens receive it.
            intent.putExtra("mFromMessage", true);
            // A commentmsgtype of 1 opens the journey manage screen; any other value opens the
            // accompany manage screen.
            if (CommonUtils.parseIntSafe(entity.commentmsgtype) == 1) {
                intent.setClass(AppUtils.getAppContext(), UserNewJourneyManageActivity.class);
            } else {
                intent.setClass(AppUtils.getAppContext(), UserNewAccompanyManageActivity.class);
            }
            AppUtils.startIntentSafely(intent);
        }
    }
}
