/*
 * Opens the like-list screen for the post held by the adapter, passing its travelid in the
 * "travelId" extra and starting it through AppUtils.startIntentSafely from the application
 * context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.LikeListActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class JourneyDetailLikeListClickListener implements View.OnClickListener {
    final JourneyDetailAdapter adapter;

    JourneyDetailLikeListClickListener(JourneyDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), LikeListActivity.class);
        intent.putExtra("travelId", adapter.travel.travelid);
        AppUtils.startIntentSafely(intent);
    }

}
