/*
 * Row tap handler that opens the travel detail screen for the captured post, passing its travelid
 * as the "travelId" extra. A post with an empty id does nothing. The activity is started from the
 * adapter's context field.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;

class TravelClickListener implements View.OnClickListener {
    final TravelAdapter adapter;
    final TravellistEntity entity;

    TravelClickListener(TravelAdapter adapter, TravellistEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(entity.travelid)) {
            Intent intent = new Intent(adapter.context, TravelDetailActivity.class);
            intent.putExtra("travelId", entity.travelid);
            adapter.context.startActivity(intent);
        }
    }
}
