package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to onCall, identical to the call and service listeners apart from the bound
 * view.
 */
class ReplyCustomerHotlineClickListener extends DebouncingOnClickListener {

    final UserReplyCustomerActivity$$ViewBinder binder;

    final UserReplyCustomerActivity activity;

    ReplyCustomerHotlineClickListener(UserReplyCustomerActivity$$ViewBinder binder, UserReplyCustomerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
