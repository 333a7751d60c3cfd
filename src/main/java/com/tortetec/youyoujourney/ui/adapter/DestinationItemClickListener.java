/*
 * Reports a tap on one destination item to the CommonHomeChildAdapter's listener, passing the
 * entity captured when this listener was created.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.DestinationListBean;

class DestinationItemClickListener implements View.OnClickListener {
    final CommonHomeChildAdapter adapter;
    final DestinationListBean.DatasEntity.DestlistEntity entity;

    DestinationItemClickListener(CommonHomeChildAdapter adapter, DestinationListBean.DatasEntity.DestlistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at click time, so one set after binding is still used;
        // while it is null the tap is dropped.
        if (adapter.listener != null) {
            adapter.listener.onDestinationClick(entity);
        }
    }
}
