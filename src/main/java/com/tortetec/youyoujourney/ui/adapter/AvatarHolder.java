/*
 * Holds the circular avatar view of one cell in the like-avatar row, which it finds by id in the
 * inflated item.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class AvatarHolder extends RecyclerView.ViewHolder {
    CircleImageView avatar;
    private final int avatarSize;
    final LikeAvatarAdapter adapter;

    public AvatarHolder(LikeAvatarAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        // This is the width declared in the layout params, read once at construction, not a
        // measured size.
        avatarSize = avatar.getLayoutParams().width;
    }
}
