/*
 * Click handler that hands one conversation to its adapter's openConversation.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.easemob.chat.EMConversation;

class ChattingHistoryClickListener
  implements View.OnClickListener
{
  final ChattingHistoryAdapter adapter;
  final EMConversation conversation;
  final ChattingHistoryAdapter$MyChattingHolder holder;

  ChattingHistoryClickListener(ChattingHistoryAdapter adapter, EMConversation conversation, ChattingHistoryAdapter$MyChattingHolder holder)
  {
    this.adapter = adapter;
    this.conversation = conversation;
    this.holder = holder;
  }
  
  @Override
  public void onClick(View v)
  {
    // The context comes from the holder's item view at click time, so the listener stores no
    // context of its own.
    adapter.openConversation(conversation, holder.itemView.getContext());
  }
}
