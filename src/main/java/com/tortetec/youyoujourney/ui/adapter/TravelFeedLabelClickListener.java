/*
 * Handles taps on a post's colored labels by opening the travel list as a search result with the
 * tapped word as the keyword. It adds an "isLabel" flag that TagSearchListener's similar intent
 * lacks, and it launches from the adapter's context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.TravelListPagerActivity;

class TravelFeedLabelClickListener implements ColorTagClickCallback {
    final TravelAdapter adapter;

    TravelFeedLabelClickListener(TravelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(String tag) {
        Intent intent = new Intent(adapter.context, TravelListPagerActivity.class);
        intent.putExtra("isSearchResult", true);
        intent.putExtra("isLabel", true);
        intent.putExtra("mSearchKeyWords", tag);
        adapter.context.startActivity(intent);
    }
}
