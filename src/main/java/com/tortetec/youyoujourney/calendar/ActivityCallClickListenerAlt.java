/*
 * Passes a tapped view on to UserCalendarActivity.onCall, the same handler the other call listener
 * uses, with debounced clicks.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityCallClickListenerAlt extends DebouncingOnClickListener {

    final UserCalendarActivity$$ViewBinder binder;
    final UserCalendarActivity activity;

    ActivityCallClickListenerAlt(UserCalendarActivity$$ViewBinder binder, UserCalendarActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onCall(p0);
    }
}
