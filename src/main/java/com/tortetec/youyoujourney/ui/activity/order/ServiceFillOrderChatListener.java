/*
 * Dialog action that dismisses the dialog and opens a chat screen with the product's local
 * contact, taken from the activity's product info.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.content.Intent;

import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 填写订单聊天监听器
 */
class ServiceFillOrderChatListener implements DialogClickListener {
    private final ServiceFillOrderActivity activity;

    ServiceFillOrderChatListener(ServiceFillOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        Intent i = new Intent(AppUtils.getAppContext(), ChatActivity.class);
        i.putExtra("username", activity.prodInfo.localpp.username);
        // The userId extra carries the contact's mobile field, while uid carries the uid field.
        i.putExtra("userId", activity.prodInfo.localpp.mobile);
        i.putExtra("uid", activity.prodInfo.localpp.uid);
        activity.startActivity(i);
    }
}
