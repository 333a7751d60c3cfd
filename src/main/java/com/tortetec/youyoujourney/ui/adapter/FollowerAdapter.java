/*
 * Binds a list of like entries into user rows that show signature, badge, name, avatar, sex and
 * age, and a follow control. RecyclerView's create and bind calls are forwarded to createHolder
 * and bindItem. bindItem fills the row from the entry at the position and then attaches new
 * avatar, row and follow handlers built from that entry. The follow handler carries a
 * FollowToggleCallback that flips the entry's flag and refreshes the list, so the next bind shows
 * the new state.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.List;

public class FollowerAdapter extends BaseListAdapter {
    private final List<LikeListBean.DatasEntity.ZanlistEntity> users;
    private final Context context;

    /**
     * The list is held by reference and read by position, so every element must be a like entry.
     */
    public FollowerAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        users = list;
    }

    private void bindListeners(FollowerHolder holder, LikeListBean.DatasEntity.ZanlistEntity user) {
        // 点击头像跳转个人主页
        holder.avatar.setOnClickListener(new UserProfileClickListener(this, user));
        // 点击条目进入个人主页
        holder.rootView.setOnClickListener(new UserNameClickListener(this, user));

        // The follow state given to the handler is fixed now, at bind time, as
        // parseIntSafe(cur_user_follow) == 1. After the callback flips the flag,
        // notifyDataSetChanged rebinds the row and a new handler picks up the new state. The
        // action names go in unfollow-then-follow order to match the handler's parameters, and the
        // current user id is also read at bind time.
        ActionCallback callback = new FollowToggleCallback(this, user);
        // 点击关注按钮
        holder.followLayer.setOnClickListener(new FollowerFollowClickListener(this, holder.followLayer, user.uid, CommonUtils.parseIntSafe(user.cur_user_follow) == 1,
                "user_user_unfollow", "user_user_follow",
                SharedPrefs.getStringPref("userid", ""), callback));
    }

    private void bindUser(FollowerHolder holder, LikeListBean.DatasEntity.ZanlistEntity user) {
        if (user != null) {
            holder.signature.setText(user.signature);
            // The badge shows for any type other than 0, and GONE removes its space.
            holder.badge.setVisibility(CommonUtils.parseIntSafe(user.type) == 0 ? View.GONE : View.VISIBLE);
            holder.followLayer.setUserId(user.uid);
            // An empty or "0" flag shows the row as not followed. A non-numeric flag throws
            // NumberFormatException here.
            if (TextUtils.isEmpty(user.cur_user_follow) || Integer.valueOf(user.cur_user_follow) == 0) {
                holder.followLayer.setAttentionState(false);
            } else {
                holder.followLayer.setAttentionState(true);
            }
            // Names of 10 or more characters keep their first 10 and get "..." added. A
            // 12-character name shows 10 characters plus the dots, and a name of exactly 10 also
            // gets the dots. The username must not be null.
            if (user.username.length() >= 10) {
                holder.username.setText(String.valueOf(user.username.substring(0, 10) + "..."));
            } else {
                holder.username.setText(user.username);
            }
            // default_avatar is passed to the loader along with the URL, which is built as in
            // CollectAdapter.
            ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + user.photo, holder.avatar, R.mipmap.default_avatar);
            // INVISIBLE keeps the block's space in the layout when sex is unknown.
            if (TextUtils.isEmpty(user.sex)) {
                holder.sexAge.setVisibility(View.INVISIBLE);
            } else {
                holder.sexAge.setVisibility(View.VISIBLE);
                holder.sexAge.setSex(CommonUtils.parseIntSafe(user.sex));
            }
            // Age is always written, empty when there is no birthday, so a recycled row does not
            // show the previous user's age.
            if (TextUtils.isEmpty(user.birthday)) {
                holder.sexAge.setAge("");
            } else {
                holder.sexAge.setAge("" + CommonUtils.getYearsSince(user.birthday, System.currentTimeMillis()));
            }
        }
    }

    public FollowerHolder createHolder(ViewGroup parent, int viewType) {
        FollowerHolder holder;
        // Inflating with a null parent gives the row no layout params from the RecyclerView,
        // unlike CollectAdapter.
        View view = View.inflate(context, R.layout.item_user, null);
        holder = new FollowerHolder(this, view);
        return holder;
    }

    public void bindItem(FollowerHolder holder, int position) {
        LikeListBean.DatasEntity.ZanlistEntity user = users.get(position);
        bindUser(holder, user);
        bindListeners(holder, user);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only FollowerHolder instances.
        bindItem((FollowerHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
