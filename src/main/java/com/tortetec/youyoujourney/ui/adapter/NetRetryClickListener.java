/*
 * Puts the network state row back into its loading look, with the progress bar shown and the error
 * block hidden, then asks the listener to retry.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$NetStateViewHolder;

class NetRetryClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;
    final UserDetailInfoAdapter$NetStateViewHolder holder;

    NetRetryClickListener(UserDetailInfoAdapter userDetailInfoAdapter, UserDetailInfoAdapter$NetStateViewHolder netStateViewHolder) {
        adapter = userDetailInfoAdapter;
        holder = netStateViewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.pb.setVisibility(View.VISIBLE);
        holder.llNetError.setVisibility(View.GONE);
        // The listener must already be set here, because it is called without a hasListener check.
        adapter.listener.onRetry();
    }
}
