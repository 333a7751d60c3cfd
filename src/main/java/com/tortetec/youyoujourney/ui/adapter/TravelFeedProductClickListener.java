/*
 * Opens product detail through AppUtils, using the type and pid of the adapter's currentEntity.
 * These are read at tap time rather than captured when the row was bound.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.uitls.AppUtils;

class TravelFeedProductClickListener implements View.OnClickListener {
    final TravelAdapter adapter;

    TravelFeedProductClickListener(TravelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openProductDetail(adapter.currentEntity.type, adapter
                .currentEntity.pid);
    }
}
