/*
 * Turns a tap on the search field's right-hand drawable into a clear action that empties the
 * field.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.MotionEvent;
import android.view.View;

class SearchClearTouchListener implements View.OnTouchListener {
    final AbstractSearchActivity activity;

    SearchClearTouchListener(AbstractSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // The touch hits the icon when a right drawable (index 2) is set, the finger lifts, and x
        // falls in the last icon-width of the field; for example, width 600 and icon 40 need x
        // above 560.
        if (activity.searchEdit.getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP && event.getX() > activity.searchEdit.getWidth() - activity.searchEdit.getCompoundDrawables()[2].getBounds().width()) {
            activity.searchEdit.setText("");//清除EditText内容
            handled = true;
        }
        // False for all other touches lets the EditText handle them as usual.
        return handled;
    }
}
