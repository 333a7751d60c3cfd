/*
 * Caches the views of one user row, looked up by id once when the holder is made: the sex and age
 * block, avatar, name, signature, follow control and badge, plus the row's root view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.AttentionLayer;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

public class FollowerHolder extends RecyclerView.ViewHolder {
    SexAndAgeLayout sexAge;
    CircleImageView avatar;
    final FollowerAdapter adapter;
    public TextView signature;
    public AttentionLayer followLayer;
    public ImageView badge;
    TextView username;
    public View rootView;

    public FollowerHolder(FollowerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // rootView is the whole inflated item, which FollowerAdapter uses as the click target for
        // opening the user's page.
        this.rootView = itemView;
        // A view of another type under one of these ids throws ClassCastException here.
        sexAge = (SexAndAgeLayout) itemView.findViewById(R.id.sex_age);
        avatar = (CircleImageView) itemView.findViewById(R.id.user_avatar);
        username = (TextView) itemView.findViewById(R.id.username);
        signature = (TextView) itemView.findViewById(R.id.signature);
        followLayer = (AttentionLayer) itemView.findViewById(R.id.follow_layer);
        badge = (ImageView) itemView.findViewById(R.id.badge);
    }
}
