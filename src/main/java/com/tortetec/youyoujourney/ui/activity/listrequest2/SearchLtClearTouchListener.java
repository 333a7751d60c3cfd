/*
 * Clears the tag search field when the user taps its right-hand clear icon; all other touches are
 * left to the EditText.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.MotionEvent;
import android.view.View;

class SearchLtClearTouchListener implements View.OnTouchListener {
    final UserSearchLtActivity activity;

    SearchLtClearTouchListener(UserSearchLtActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // The right slot (index 2) is null until text shows the clear icon, and only a lift inside
        // the last icon-width counts; with width 600 and icon 40, x must exceed 560.
        if (activity.searchEdit.getCompoundDrawables()[2] != null
                && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > activity.searchEdit.getWidth() - activity.searchEdit.getCompoundDrawables()[2].getBounds().width()) {
            activity.searchEdit.setText("");//清除EditText内容
            handled = true;
        }
        return handled;
    }
}
