/*
 * Binds a list of collected users into user rows that show signature, name, avatar, sex and age,
 * and a follow control. RecyclerView's create and bind calls are forwarded to createHolder and
 * bindItem. bindItem fills the views from the entry at the position and then attaches click
 * handlers built from that same entry. The list given to the constructor is held by reference and
 * read by position, so changes to it show on the next bind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.CollectListBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.List;

public class CollectAdapter extends BaseListAdapter {
    private final List<CollectListBean.DatasEntity.CollectlistEntity> collects;
    private final Context context;

    /**
     * The raw list is stored without a check of its element type, so every element must be a
     * collect entry or bindItem fails with a ClassCastException.
     */
    public CollectAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        collects = list;
    }

    /**
     * New handlers are created on each bind, so a recycled row drops the handlers of the entry it
     * showed before.
     */
    private void bindListeners(UserViewHolder holder, CollectListBean.DatasEntity.CollectlistEntity collect) {
        holder.attentionLayer.setOnClickListener(new CollectFollowClickListener(this, holder, collect));
        holder.itemView.setOnClickListener(new CollectUserClickListener(this, collect));
    }

    public UserViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the RecyclerView's
        // layout params without adding it yet.
        return new UserViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
    }

    public void bindItem(UserViewHolder userViewHolder, int position) {
        CollectListBean.DatasEntity.CollectlistEntity collect = collects.get(position);
        bindCollect(userViewHolder, collect);
        bindListeners(userViewHolder, collect);
    }

    private void bindCollect(UserViewHolder holder, CollectListBean.DatasEntity.CollectlistEntity collect) {
        // A null entry skips every view update in this method.
        if (collect != null) {
            holder.infoText.setText(collect.signature);
            holder.attentionLayer.setUserId(collect.uid);
            // An empty or "0" flag means not followed, and any other number means followed. A
            // non-numeric flag throws NumberFormatException from Integer.valueOf.
            if (TextUtils.isEmpty(collect.cur_user_follow) || Integer.valueOf(collect.cur_user_follow) == 0) {
                holder.attentionLayer.setAttentionState(false);
            } else {
                holder.attentionLayer.setAttentionState(true);
            }
            holder.nameText.setText(CommonUtils.ellipsize(collect.username, 10));
            // The URL is the base URL, then the user attachment path, then the photo value, with
            // no separator added, so the photo value supplies whatever follows "user".
            ImageLoader2.loadImageCrossFade(ServerConfig.getBaseUrl() + "Data/attachment/user" + collect.photo, holder.avatar);
            // INVISIBLE, unlike GONE, keeps the block's space in the layout when sex is unknown.
            if (TextUtils.isEmpty(collect.sex)) {
                holder.sexAndAgeLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.sexAndAgeLayout.setVisibility(View.VISIBLE);
                holder.sexAndAgeLayout.setSex(CommonUtils.parseIntSafe(collect.sex));
            }
            // Age is written on every bind, as an empty string when there is no birthday, so a
            // recycled row does not keep the previous user's age.
            if (TextUtils.isEmpty(collect.birthday)) {
                holder.sexAndAgeLayout.setAge("");
            } else {
                // The whole years from the birthday to now come from getYearsSince and are turned
                // into text by joining them to an empty string.
                holder.sexAndAgeLayout.setAge("" + CommonUtils.getYearsSince(collect.birthday, System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only holders made by createHolder.
        bindItem((UserViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
