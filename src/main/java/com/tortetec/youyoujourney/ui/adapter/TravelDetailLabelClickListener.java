/*
 * On a tap, sends the adapter's current travelDetail.label to the comment listener as a label
 * click, read when the tap happens.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 标签点击
 */
class TravelDetailLabelClickListener implements View.OnClickListener {

    final TravelDetailAdapter adapter;

    TravelDetailLabelClickListener(TravelDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.commentListener != null) {
            adapter.commentListener.onLabelClick(adapter.travelDetail.label);
        }
    }
}
