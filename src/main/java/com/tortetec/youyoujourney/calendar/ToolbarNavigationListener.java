/*
 * Handles a toolbar navigation click by calling the activity's onBackPressed, the same path the
 * system back key takes.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

class ToolbarNavigationListener implements View.OnClickListener {
    final JourneyCalendarActivity activity;

    ToolbarNavigationListener(JourneyCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
