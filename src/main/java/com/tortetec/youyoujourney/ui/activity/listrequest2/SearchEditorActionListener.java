/*
 * Submits the search text when the keyboard sends its search action or an Enter key event, passing
 * it to the screen's keyword handler.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AbstractSearchActivity activity;

    SearchEditorActionListener(AbstractSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The event is null for plain IME actions, so it is checked before reading the key code.
        // Either condition alone triggers the search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.onKeywordChanged(activity.searchEdit.getText().toString());
            handled = true;
        }
        // True consumes the action, and any other action keeps its default behaviour.
        return handled;
    }
}
