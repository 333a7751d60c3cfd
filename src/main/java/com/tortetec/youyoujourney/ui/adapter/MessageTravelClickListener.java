/*
 * Opens TravelDetailActivity for a tapped message row. It passes the message's travelid as
 * travelId and sets isMine to a constant true, which is not read from the message. Launching goes
 * through AppUtils.startIntentSafely from the application context, not from the clicked view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class MessageTravelClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final UserMessageBean.UserInfoList message;

    MessageTravelClickListener(MessageAdapter2 adapter, UserMessageBean.UserInfoList message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), TravelDetailActivity.class);
        intent.putExtra("travelId", message.travelid);
        intent.putExtra("isMine", true);
        AppUtils.startIntentSafely(intent);
    }
}
