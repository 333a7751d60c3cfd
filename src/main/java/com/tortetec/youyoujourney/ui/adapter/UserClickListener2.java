package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 用户点击
 */
class UserClickListener2 implements View.OnClickListener {

    final TravelDetailAdapter adapter;

    UserClickListener2(TravelDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.commentListener != null) {
            // Always reports the travel author's uid, whichever view was clicked.
            adapter.commentListener.onUserClick(adapter.travelDetail.uid);
        }
    }
}
