/*
 * Swipeable adapter for comment message rows. Each row shows the sender's name, the content with
 * smiley spans, a formatted time and the avatar. A tap on the avatar opens the sender's profile,
 * and a tap on the row opens the related travel entry. The delete control removes the row locally
 * and calls deleteComment, which sends a clear request through the presenter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserMessageBean;
import com.tortetec.youyoujourney.hx.yychatroom.uitls.SmileUtils;
import com.tortetec.youyoujourney.presenter.UserMessagePresenter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageAdapter2 extends SwipeRecyclerAdapter<UserMessageBean.UserInfoList> {


    private UserMessagePresenter presenter;

    public MessageAdapter2(Context context, RecyclerView recyclerView, UserMessagePresenter presenter) {
        super(context, R.layout.item_message2, recyclerView);
        this.presenter = presenter;
    }

    /**
     * Builds the request from the common params plus uid, action and a single ids[0] entry holding
     * this comment's id. The common params go in first, so these three puts win if a key clashes.
     */
    void deleteComment(UserMessageBean.UserInfoList item) {
        Map<String,String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid",getPreference("userid"));
        params.put("action","user_travel_clearcmt");
        params.put("ids[0]",item.id);
        presenter.submitMessage(params);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, UserMessageBean.UserInfoList item, int position) {
        holder.setText2(R.id.name, item.username);
        holder.setSpannableText(R.id.content, SmileUtils.getSmiledText(AppUtils.getAppContext(),item.content));
        holder.setText2(R.id.time,CommonUtils.formatSecondsAsDateTimeSafe(item.commentdate));
        holder.loadImageFromPath(R.id.avatar,item.photo);
        holder.setOnClickListener2(R.id.avatar,new MessageUserClickListener(this,item));
        holder.setItemClickListener(new MessageTravelClickListener(this,item));
        holder.setOnClickListener2(R.id.delete,new MessageDeleteListener(this,item));
    }

}
