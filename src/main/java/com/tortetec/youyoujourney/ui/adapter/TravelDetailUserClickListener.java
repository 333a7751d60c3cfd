/*
 * On a tap, sends the adapter's current travelDetail.uid to the comment listener as a user click,
 * read when the tap happens.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 用户点击
 */
class TravelDetailUserClickListener implements View.OnClickListener {

    final TravelDetailAdapter adapter;

    TravelDetailUserClickListener(TravelDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.commentListener != null) {
            adapter.commentListener.onUserClick(adapter.travelDetail.uid);
        }
    }
}
