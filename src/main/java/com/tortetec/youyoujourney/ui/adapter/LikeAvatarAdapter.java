/*
 * Shows a row of at most eight avatars of users who liked something. The first seven cells load a
 * user's photo and report that user's uid on tap, and an eighth cell shows a more icon and reports
 * a more tap. Both kinds of tap reach the LikeListener set through setListener. setLikes copies
 * the given users into the adapter's own list and reports the old rows removed and the new capped
 * rows inserted.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class LikeAvatarAdapter extends RecyclerView.Adapter {

    /**
     * This is the adapter's own list: setLikes refills it and never replaces it.
     */
    List<LikeListBean.DatasEntity.ZanlistEntity> likes;
    private final Context context;
    private String[] colors = {"#A4A3F4", "#FFC15E", "#6DADEB", "#F578A4", "#97C46F"};
    /**
     * This caps the visible cells, and the limit of seven in bindAvatar is one less than this.
     */
    private int maxCount = 8;
    /**
     * The click handlers read this listener at tap time.
     */
    LikeListener listener;

    public LikeAvatarAdapter(Context context) {
        likes = new ArrayList<>();
        this.context = context;
    }

    public AvatarHolder createAvatarHolder(ViewGroup parent, int viewType) {
        AvatarHolder holder;
        // Inflating with a null parent gives the cell no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.item_avatar, null);
        holder = new AvatarHolder(this, view);
        return holder;
    }

    public void setListener(LikeListener listener) {
        this.listener = listener;
    }

    public void bindAvatar(AvatarHolder holder, int position) {
        if (likes == null || likes.size() == 0) {
            holder.avatar.setVisibility(View.GONE);
            return;
        }
        // 最后一格显示“更多”图标
        if (position < 7) {
            ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + likes.get(position).photo, holder.avatar, R.mipmap.default_avatar);
            holder.itemView.setOnClickListener(new AvatarClickListener(this, position));
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_more_3_horizontal);
            holder.itemView.setOnClickListener(new MoreAvatarClickListener(this));
        }
    }

    public void setLikes(List<LikeListBean.DatasEntity.ZanlistEntity> likes) {
        // The old count is taken before the list changes and is already capped.
        int oldCount = getItemCount();
        if (this.likes.size() == 0) {
            this.likes.addAll(likes);
        } else {
            this.likes.clear();
            this.likes.addAll(likes);
        }
        // The rows shown before go and the capped rows now shown come, e.g. 8 rows out and 3 in.
        notifyItemRangeRemoved(0, oldCount);
        notifyItemRangeInserted(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        // This gives the smaller of the list size and maxCount, so 3 likes give 3 cells and 20
        // give 8.
        return likes.size() > maxCount ? maxCount : likes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAvatar((AvatarHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAvatarHolder(parent, viewType);
    }
}
