/*
 * Handles a tap on the network error view by showing the holder's progress indicator, hiding the
 * error layout and then asking the listener to retry.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

class FindNetErrorClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        this.holder.pb.setVisibility(View.VISIBLE);
        this.holder.llNetError.setVisibility(View.GONE);
        // There is no null check here, so a listener must be set before this view can be tapped.
        this.owner.listener.onClickNetError();
    }

    final FindAdapter owner;
    final FindAdapter.NetStateViewHolder holder;

    FindNetErrorClickListener(FindAdapter adapter, FindAdapter.NetStateViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }
}
