/*
 * Avatar tap handler that opens the author's detail page with the post's uid and the author's
 * username as extras. It launches from the tapped view's own context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class TravelFeedUserClickListener implements View.OnClickListener {
    final TravelAdapter adapter;
    final TravellistEntity entity;

    TravelFeedUserClickListener(TravelAdapter adapter, TravellistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
        intent.putExtra("uid", entity.uid);
        // entity.userinfo must be non-null when this runs, since username is read from it
        // directly.
        intent.putExtra("username", entity.userinfo.username);
        v.getContext().startActivity(intent);
    }
}
