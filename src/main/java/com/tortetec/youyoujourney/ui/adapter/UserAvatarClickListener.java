/*
 * Opens the post author's profile from the avatar, passing the author's uid and username. It
 * starts from the tapped view's own context and needs the post's userinfo to be non-null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.TraverListInfoBean.DatasEntity.TravlelistEntity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class UserAvatarClickListener implements View.OnClickListener {

    final TravelListAdapter adapter;
    final TravlelistEntity entity;

    UserAvatarClickListener(TravelListAdapter adapter, TravlelistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent toDetail = new Intent(v.getContext(), UserDetailActivity.class);
        toDetail.putExtra("uid", entity.uid);
        toDetail.putExtra("username", entity.userinfo.username);
        v.getContext().startActivity(toDetail);
    }
}
