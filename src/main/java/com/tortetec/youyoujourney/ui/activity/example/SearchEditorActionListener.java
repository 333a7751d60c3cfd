/*
 * Starts LocationSearchActivity.doSearch from the keyboard, either on the IME search action or on
 * an Enter key press, and reports whether it consumed the event.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final LocationSearchActivity activity;

  SearchEditorActionListener(LocationSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;
    // The event is null for plain IME actions, hence the null check; only the Enter ACTION_DOWN
    // counts, so the matching key-up returns false and does not search a second time.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
        && event.getKeyCode() == KeyEvent
        .KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
      activity.doSearch();
      handled = true;
    }
    return handled;
  }
}
