/*
 * Toggles the location row's brief between three lines and its full height, using the measurements
 * that BriefLayoutListener stored on the adapter.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$LocationViewHolder;

class BriefMoreClickListener implements View.OnClickListener {
    final UserDetailInfoAdapter adapter;
    final UserDetailInfoAdapter$LocationViewHolder holder;

    BriefMoreClickListener(UserDetailInfoAdapter userDetailInfoAdapter, UserDetailInfoAdapter$LocationViewHolder locationViewHolder) {
        adapter = userDetailInfoAdapter;
        holder = locationViewHolder;
    }

    @Override
    public void onClick(View v) {
        // This is the same formula as the layout pass, top padding plus three line heights, so
        // both paths animate between the same bounds.
        int collapseHeight = adapter.briefOffset + adapter.briefLineHeight * 3;
        UserDetailInfoAdapter.toggleBriefExpand(adapter, holder.tvBrief, holder.ivLookMoreBrief, collapseHeight, adapter.briefMaxHeight);
    }
}
