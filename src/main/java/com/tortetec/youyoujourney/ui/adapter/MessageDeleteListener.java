/*
 * Deletes one message row: it finds the row's current index by object, removes it with an
 * item-removed animation, then has the adapter send the clear request.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserMessageBean;

class MessageDeleteListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final UserMessageBean.UserInfoList message;

    MessageDeleteListener(MessageAdapter2 adapter, UserMessageBean.UserInfoList message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.items.indexOf(message);
        // Once the message is gone, indexOf gives -1, so a repeated tap sends no second request.
        if (position < 0) return;
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.deleteComment(message);
    }
}
