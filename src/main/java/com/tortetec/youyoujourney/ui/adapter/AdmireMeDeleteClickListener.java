/*
 * Removes the clicked message entry from the adapter's list and animates just that one removal. It
 * then lets the host show the empty view if it is needed, and asks the host to delete the message.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean.MsglistEntity;

class AdmireMeDeleteClickListener implements View.OnClickListener {
    final AdmireMeAdapter adapter;
    final MsglistEntity entity;

    AdmireMeDeleteClickListener(AdmireMeAdapter mAdapter, MsglistEntity mEntity) {
        adapter = mAdapter;
        entity = mEntity;
    }

    public void onClick(View v) {
        int index = adapter.items.indexOf(entity);
        // The entry may already be gone, for example after removeTravelMessages; in that case the
        // click does nothing.
        if (index < 0) {
            return;
        }
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
        adapter.activity.showEmptyIfNeeded();
        adapter.activity.deleteMessage(entity);
    }
}
