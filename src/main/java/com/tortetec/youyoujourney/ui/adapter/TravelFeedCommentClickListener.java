/*
 * Opens TravelDetailActivity for one travel post when its comment area is tapped. The post's
 * travelid goes under travelId, and the screen is started from the adapter's context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;

class TravelFeedCommentClickListener implements View.OnClickListener {
    final TravelAdapter adapter;
    /**
     * Fixed per listener, so a recycled row bound to another post needs a new listener.
     */
    final TravellistEntity entity;

    TravelFeedCommentClickListener(TravelAdapter adapter, TravellistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Opens the detail only when commentnum is non-empty. A "0" still opens it, since only
        // emptiness is checked.
        if (!TextUtils.isEmpty(entity.commentnum)) {
            Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
            intent.putExtra("travelId", entity.travelid);
            adapter.context.startActivity(intent);
        }
    }
}
