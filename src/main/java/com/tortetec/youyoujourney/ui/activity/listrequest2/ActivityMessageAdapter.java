/*
 * Binds each row of the notification message list, showing the message text and its formatted
 * date. Each row also gets a click handler built from this adapter and the row's item. The owning
 * XxActivityActivity2 is kept in a field that those handlers can reach through the adapter.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Context;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class ActivityMessageAdapter extends BaseRecyclerAdapter<MyMessageBean.MsglistEntity> {

    final XxActivityActivity2 activity;

    ActivityMessageAdapter(XxActivityActivity2 activity, Context context, int mItemLayoutId) {
        super(context, mItemLayoutId);
        this.activity = activity;
    }

    @Override
    protected void onBindItem(RecyclerViewHolder holder, MyMessageBean.MsglistEntity item, int position) {
        holder.setText2(R.id.msgText, item.message);
        holder.setText2(R.id.time, CommonUtils.formatSecondsAsDateTimeSafe(item.msgdate));
        // A new listener is set on every bind, so a recycled row view never keeps the listener of
        // the item it showed before.
        holder.itemView.setOnClickListener(new MessageActionClickListener(this, item));
    }
}
