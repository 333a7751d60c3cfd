/*
 * Runs a search on the field's current text when the keyboard search action fires or an Enter key
 * event arrives, returning true to consume it; event can be null for keyboard actions, hence the
 * check, and anything else returns false.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final UserBaseSearchActivity activity;

    SearchEditorActionListener(UserBaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.searchKeyword(activity.search_edit_text.getText().toString());
            handled = true;
        }
        return handled;
    }
}
