/*
 * Opens a chat from the seller's order detail, using the captured TradeEntity. If the userid
 * stored in shared preferences equals the entity's uid, the activity shows the self-chat error
 * instead.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.OrderDetailBean.TradeEntity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class UserSaleOrderDetailChatListener implements View.OnClickListener {
    final UserSaleOrderDetailActivity2 activity;
    final TradeEntity entity;

    UserSaleOrderDetailChatListener(UserSaleOrderDetailActivity2 userSaleOrderDetailActivity2, TradeEntity tradeEntity) {
        this.activity = userSaleOrderDetailActivity2;
        this.entity = tradeEntity;
    }

    @Override
    public void onClick(View view) {
        // A missing userid preference reads as the empty string, which matches only an empty uid.
        if (SharedPrefs.getStringPref("userid", "").equals(this.entity.uid)) {
            this.activity.showVerifyResult(AppUtils.getStringRes(R.string.str_chatting_self_error));
            // Returns early so no chat intent is built.
            return;
        }
        Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
        // username and userId come from entity.buyer, with userId being the buyer's mobile. uid
        // and ph come from the trade entity itself.
        intent.putExtra("username", this.entity.buyer.username);
        intent.putExtra("userId", this.entity.buyer.mobile);
        intent.putExtra("uid", this.entity.uid);
        intent.putExtra("ph", this.entity.photo);
        // Started through AppUtils.startIntentSafely with an intent built on the app context.
        AppUtils.startIntentSafely(intent);
    }
}
