/*
 * Opens a chat with the order's seller from the buyer's order detail. If the userid stored in
 * shared preferences matches the trade's sellerid, it shows the self-chat error as a bottom toast
 * instead.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;

class UserBuyOrderDetailChatListener implements View.OnClickListener {
    final UserBuyOrderDetailActivity2 activity;
    UserBuyOrderDetailChatListener(UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.activity = userBuyOrderDetailActivity2;
    }

    @Override
    public void onClick(View view) {
        // A missing userid preference reads as the empty string, so it matches only an empty
        // sellerid.
        if (SharedPrefs.getStringPref("userid", "").equals(this.activity.trade.sellerid)) {
            ToastUtils.showBottomShortToast(AppUtils.getAppContext(), AppUtils.getStringRes(R.string.str_chatting_self_error));
        } else {
            Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
            intent.putExtra("username", this.activity.trade.username);
            // The userId extra is filled with trade.local.mobile. uid and ph also come from
            // trade.local, while username comes from trade itself.
            intent.putExtra("userId", this.activity.trade.local.mobile);
            intent.putExtra("uid", this.activity.trade.local.uid);
            intent.putExtra("ph", this.activity.trade.local.photo);
            // Started through AppUtils.startIntentSafely with an intent built on the app context
            // rather than the activity.
            AppUtils.startIntentSafely(intent);
        }
    }
}
