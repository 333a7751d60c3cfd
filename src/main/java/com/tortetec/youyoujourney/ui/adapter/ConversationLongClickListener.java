/*
 * Long-press handler bound to one chat conversation row; it hands that conversation to
 * ChattingHistoryAdapter.requestDelete.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.easemob.chat.EMConversation;

class ConversationLongClickListener implements View.OnLongClickListener {

    final ChattingHistoryAdapter  adapter;

    final EMConversation conversation;

    ConversationLongClickListener(ChattingHistoryAdapter  adapter, EMConversation conversation) {
        this.adapter = adapter;
        this.conversation = conversation;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.requestDelete(conversation);
        // Returning false tells the framework that the long press was not consumed.
        return false;
    }
}
