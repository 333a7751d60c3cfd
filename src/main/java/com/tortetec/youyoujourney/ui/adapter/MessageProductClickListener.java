/*
 * Holds one row's message so the sale order detail opens for the tapped entry.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;

/**
 * For 0005 and 0007 rows: onItemClick when isLoggedIn() holds, otherwise the sale order detail.
 */
class MessageProductClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MsglistEntity entity;

    MessageProductClickListener(MessageAdapter adapter, MsglistEntity msg) {
        this.adapter = adapter;
        this.entity = msg;
    }

    @Override
    public void onClick(View v) {
        // Login state is read per click. onItemClick takes no argument, so that path cannot tell
        // which row was tapped.
        if (adapter.isLoggedIn()) {
            if (adapter.listener != null) {
                adapter.listener.onItemClick();
            }
        } else {
            adapter.openSaleOrderDetail(entity);
        }
    }
}
