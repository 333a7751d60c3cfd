/*
 * Runs LocationSearchActivity.doSearch when a suggestion row is tapped, but only for a row with a
 * non-empty entry in the activity's suggestions list.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
  final LocationSearchActivity activity;

  SuggestionItemClickListener(LocationSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Stops when the list is null, the position is past its end (position 3 with size 3), or that
    // entry is null or empty.
    if (activity.suggestions == null || activity.suggestions.size() <= position
        || TextUtils.isEmpty(activity.suggestions.get(position))) {
      return;
    }
    activity.doSearch();
  }
}
