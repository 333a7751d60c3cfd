/*
 * Click handler for code 0003 and 0004 message rows; a tap hands the captured message to
 * MessageAdapter.openOrderH5, which opens its order H5 page or reports onNoOrderUrl when msgurl is
 * empty.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;

class SaleOrderClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final MsglistEntity entity;

    SaleOrderClickListener(MessageAdapter adapter, MsglistEntity msg) {
        this.adapter = adapter;
        this.entity = msg;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderH5(entity);
    }
}
