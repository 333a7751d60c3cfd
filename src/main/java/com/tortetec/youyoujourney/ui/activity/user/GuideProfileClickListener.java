/*
 * Sends a debounced click on the guide profile view to the local service activity's clickCall,
 * which handles many views and must identify them by the argument.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideProfileClickListener extends DebouncingOnClickListener {
    final UserLocalServiceActivity2$$ViewBinder binder;
    final UserLocalServiceActivity2 activity;

    GuideProfileClickListener(UserLocalServiceActivity2$$ViewBinder binder, UserLocalServiceActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCall(view);
    }
}
