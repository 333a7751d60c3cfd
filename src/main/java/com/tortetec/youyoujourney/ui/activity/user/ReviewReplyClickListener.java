/*
 * Sends a debounced click on the review reply view to the local service activity's clickCall,
 * which works out the action from the view argument.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviewReplyClickListener extends DebouncingOnClickListener {
    final UserLocalServiceActivity2$$ViewBinder binder;
    final UserLocalServiceActivity2 activity;

    ReviewReplyClickListener(UserLocalServiceActivity2$$ViewBinder binder, UserLocalServiceActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCall(view);
    }
}
