/*
 * Opens the travel list screen as a search result, with the tapped tag as the keyword, through
 * AppUtils.startIntentSafely from the application context. TravelAdapter attaches it to the header
 * row's recommended-tag strip.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;

import com.tortetec.youyoujourney.ui.activity.TravelListPagerActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;

class TagSearchListener implements TagClickCallback {
    final TravelAdapter adapter;

    TagSearchListener(TravelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(String tag) {
        Intent intent = new Intent(AppUtils.getAppContext(), TravelListPagerActivity.class);
        intent.putExtra("isSearchResult", true);
        intent.putExtra("mSearchKeyWords", tag);
        AppUtils.startIntentSafely(intent);
    }
}
