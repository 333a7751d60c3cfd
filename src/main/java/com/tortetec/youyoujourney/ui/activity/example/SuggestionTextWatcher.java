/*
 * Asks the map SDK's suggestion search for matches each time the search text changes, using the
 * new text as keyword and the activity's searchCity as city.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class SuggestionTextWatcher extends DefalutTextWatcher {
  final LocationSearchActivity activity;

  SuggestionTextWatcher(LocationSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Null or empty text, such as after clearing the field, sends no request, so the SDK is only
    // queried with a non-empty keyword.
    if (s == null || s.length() <= 0) {
      return;
    }
    activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString())
        .city(activity.searchCity));
  }
}
