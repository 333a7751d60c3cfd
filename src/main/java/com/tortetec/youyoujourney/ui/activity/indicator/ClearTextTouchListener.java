/*
 * Clears the search field when a finger lifts over its right-hand compound drawable; returning
 * false otherwise lets the EditText handle the touch as usual.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.view.MotionEvent;
import android.view.View;

class ClearTextTouchListener implements View.OnTouchListener {
    final UserBaseSearchActivity activity;

    ClearTextTouchListener(UserBaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        // Index 2 is the right slot, and only updateClearIcon(true) puts a drawable there.
        if (activity.search_edit_text.getCompoundDrawables()[2] != null)
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // With a 600px-wide field and a 48px icon, only an x above 552 clears the text.
                boolean touchable = event.getX() > (activity.search_edit_text.getWidth() - activity.search_edit_text
                        .getCompoundDrawables()[2].getBounds().width());
                if (touchable) {
                    activity.search_edit_text.setText("");
                    handled = true;
                }
            }
        return handled;
    }
}
