/*
 * Starts LikeListActivity for the journey the adapter currently holds.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.LikeListActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * Opens the full like list for this journey, passed under the "travelId" key.
 */
class JourneyHeaderLikeListClickListener implements View.OnClickListener {

    final JourneyHeaderAdapter adapter;


    JourneyHeaderLikeListClickListener(JourneyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the app context rather than the clicked view's, and is started
        // through AppUtils.startIntentSafely.
        Intent intent = new Intent(AppUtils.getAppContext(), LikeListActivity.class);
        // Read from adapter.travel at click time, so travel must already be set when the user
        // taps.
        intent.putExtra("travelId", adapter.travel.travelid);
        AppUtils.startIntentSafely(intent);

    }
}
