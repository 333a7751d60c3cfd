/*
 * Holds the views of one chat history row: name, unread count, last message, time, avatar and a
 * message-state view. ButterKnife fills them in from the row layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class ChattingHistoryAdapter$MyChattingHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.unread_msg_number)
    TextView unreadLabel;

    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.time)
    TextView time;

    @Bind(R.id.avatar)
    CircleImageView avatar;
    @Bind(R.id.msg_state)
    View msgState;

    final ChattingHistoryAdapter adapter;

    public ChattingHistoryAdapter$MyChattingHolder(ChattingHistoryAdapter adapter, View itemView) {

        super(itemView);
        this.adapter = adapter;
        // Runs after super(itemView) and fills every @Bind field from itemView.
        ButterKnife.bind(this, itemView);
    }


}
