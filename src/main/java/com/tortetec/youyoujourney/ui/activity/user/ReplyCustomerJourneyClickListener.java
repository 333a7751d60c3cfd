/*
 * Forwards a debounced click on its view to UserReplyCustomerActivity.onCall. The screen's submit
 * and back listeners call the same method.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyCustomerJourneyClickListener extends DebouncingOnClickListener {

    final UserReplyCustomerActivity$$ViewBinder binder;

    final UserReplyCustomerActivity activity;

    ReplyCustomerJourneyClickListener(UserReplyCustomerActivity$$ViewBinder binder, UserReplyCustomerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onCall receives only the view, so it has to tell those click sources apart by it.
        activity.onCall(view);
    }
}
