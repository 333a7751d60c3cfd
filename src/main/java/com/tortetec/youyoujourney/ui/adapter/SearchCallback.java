/*
 * When a colour tag is clicked, opens TravelListPagerActivity as a label search for that tag's
 * keywords, started from the adapter's context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.TravelListPagerActivity;

class SearchCallback implements ColorTagClickCallback {
    final TravelListAdapter adapter;

    SearchCallback(TravelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(String searchKeywords) {
        Intent intent = new Intent(adapter.context, TravelListPagerActivity.class);
        // Both flags are true, so the screen is opened as search results for a label.
        intent.putExtra("isSearchResult", true);
        intent.putExtra("isLabel", true);
        intent.putExtra("mSearchKeyWords", searchKeywords);
        adapter.context.startActivity(intent);
    }
}
