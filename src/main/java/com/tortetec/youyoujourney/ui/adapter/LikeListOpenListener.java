/*
 * Opens LikeListActivity for the adapter's current travel, passing its travelid under the key
 * "travelId". The intent is built from the application context but started through the adapter's
 * context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.LikeListActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * 打开点赞列表
 */
class LikeListOpenListener implements View.OnClickListener {

    final TravelDetailAdapter adapter;

    LikeListOpenListener(TravelDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AppUtils.getAppContext(), LikeListActivity.class);
        // travelDetail is read at click time, so it must be set by then or this line throws.
        intent.putExtra("travelId", adapter.travelDetail.travelid);
        adapter.context.startActivity(intent);
    }
}
