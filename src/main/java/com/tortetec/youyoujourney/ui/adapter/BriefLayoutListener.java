/*
 * Runs after layout of the location row to measure the brief text view and store its line count,
 * line height, top padding and full height on the shared adapter, where the brief toggle code
 * reads them.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tortetec.youyoujourney.ui.adapter.UserDetailInfoAdapter$LocationViewHolder;

class BriefLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UserDetailInfoAdapter adapter;
    final UserDetailInfoAdapter$LocationViewHolder holder;

    BriefLayoutListener(UserDetailInfoAdapter userDetailInfoAdapter, UserDetailInfoAdapter$LocationViewHolder locationViewHolder) {
        adapter = userDetailInfoAdapter;
        holder = locationViewHolder;
    }

    @Override
    public void onGlobalLayout() {
        // introChanged is set after the first pass, so later layout passes keep the stored
        // measurements instead of measuring a view that has already been shortened.
        if (!adapter.introChanged) {
            adapter.spareOffset = holder.tvBrief.getLineCount();
            adapter.briefLineHeight = holder.tvBrief.getLineHeight();
            adapter.briefOffset = holder.tvBrief.getPaddingTop();
            adapter.briefMaxHeight = holder.tvBrief.getMeasuredHeight();
            // briefs longer than three lines start collapsed to three lines
            if (adapter.spareOffset > 3) {
                // Example: a top padding of 8 and a line height of 40 give a collapsed height of 8
                // + 120 = 128.
                int collapseHeight = adapter.briefOffset + adapter.briefLineHeight * 3;
                UserDetailInfoAdapter.toggleBriefExpand(adapter, holder.tvBrief, holder.ivLookMoreBrief, collapseHeight, adapter.briefMaxHeight);
            } else {
                holder.ivLookMoreBrief.setVisibility(View.GONE);
            }
        }
        adapter.introChanged = true;
    }
}
