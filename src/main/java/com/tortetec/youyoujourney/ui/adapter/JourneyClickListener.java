/*
 * Click handler for code 0009 and 0010 message rows; a tap opens the captured message's order
 * detail H5 page through MessageAdapter.openOrderH5, which reports onNoOrderUrl instead when
 * msgurl is empty.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;

class JourneyClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    final MsglistEntity entity;

    JourneyClickListener(MessageAdapter adapter, MsglistEntity msg) {
        this.adapter = adapter;
        this.entity = msg;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderH5(entity);
    }
}
