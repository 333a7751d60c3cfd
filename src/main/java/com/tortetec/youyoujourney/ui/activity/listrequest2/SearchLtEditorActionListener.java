/*
 * Submits the tag search text on the keyboard search action or an Enter key, handing it to
 * onKeywordChanged.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchLtEditorActionListener implements TextView.OnEditorActionListener{
    final UserSearchLtActivity activity;

    SearchLtEditorActionListener(UserSearchLtActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The event is null for IME actions, hence the null check. onKeywordChanged trims the text
        // and ignores an unchanged keyword, so pressing search twice sends one request.
        if (actionId == EditorInfo.IME_ACTION_SEARCH||(event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            activity.onKeywordChanged(activity.searchEdit.getText().toString());
            handled = true;

        }
        return handled;
    }
}
