/*
 * Click handler whose branch logic matches MessageLoginGuardClickListener step for step; only the
 * rows it is attached to differ.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;

/**
 * For 0001 rows: forwards to onItemClick when isLoggedIn() holds, otherwise opens the sale order
 * detail.
 */
class MessageOrderDetailClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MsglistEntity entity;

    MessageOrderDetailClickListener(MessageAdapter adapter, MsglistEntity msg) {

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
            // Receives the row's message entity, which was captured when the listener was
            // constructed.
            adapter.openSaleOrderDetail(entity);
        }
    }
}
