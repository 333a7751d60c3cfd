/*
 * Routes a debounced click on the my-journey view into the local service activity's clickCall,
 * which decides its action from the view argument.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyJourneyClickListener extends DebouncingOnClickListener {
    final UserLocalServiceActivity2$$ViewBinder binder;
    final UserLocalServiceActivity2 activity;

    MyJourneyClickListener(UserLocalServiceActivity2$$ViewBinder binder, UserLocalServiceActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCall(view);
    }
}
