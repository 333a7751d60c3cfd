/*
 * Binds each follow notification to the official-message row layout: the avatar from photo, the
 * sender's username, a fixed "关注了你" text and the message time formatted by CommonUtils. A row
 * click goes to AvatarClickListener and the delete button goes to DeleteClickListener. Both
 * listeners receive this adapter and reach its items list and its activity through it.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.MyMessageBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class AttentionListAdapter extends BaseRecyclerAdapter<MyMessageBean.MsglistEntity> {

    /**
     * Kept so the delete listener can call the activity's empty-state and delete methods.
     */
    final XxAttentionActivity2 activity;

    public AttentionListAdapter(XxAttentionActivity2 activity, Context context, RecyclerView recyclerView) {
        super(context, R.layout.item_xx_offical_message, recyclerView);
        this.activity = activity;
    }

    @Override
    protected void onBindItem(RecyclerViewHolder viewHolder, MyMessageBean.MsglistEntity item, int position) {
        viewHolder.loadImageFromPath(R.id.iv_orderlist_product_img, item.photo);
        viewHolder.setText2(R.id.tv_orderlist_product_name, item.username);
        viewHolder.setText2(R.id.tv_xx_content, "关注了你");
        viewHolder.setText2(R.id.tv_xx_time, CommonUtils.formatSecondsAsDateTimeSafe(item.msgdate));
        viewHolder.setItemClickListener(new AvatarClickListener(this, item));
        viewHolder.setOnClickListener2(R.id.tv_xx_delete, new DeleteClickListener(this, item));
    }



}
