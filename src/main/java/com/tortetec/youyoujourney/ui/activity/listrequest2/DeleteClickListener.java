/*
 * On click, removes the message from the adapter's list, animates that removal, lets the activity
 * show its empty state, and then asks the activity to delete the message.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import com.tortetec.youyoujourney.domain.MyMessageBean;

class DeleteClickListener implements View.OnClickListener {

    final AttentionListAdapter owner;
    final MyMessageBean.MsglistEntity entity;

    DeleteClickListener(AttentionListAdapter owner, MyMessageBean.MsglistEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The position is looked up at click time because earlier deletions shift rows. If the
        // entity is already gone (for example after a double tap), indexOf returns -1 and nothing
        // runs twice.
        int position = owner.items.indexOf(entity);
        if (position < 0) {
            return;
        }
        owner.items.remove(position);
        owner.notifyItemRemoved(position);
        owner.activity.showEmptyIfNeeded();
        owner.activity.deleteMessage(entity);
    }

}
