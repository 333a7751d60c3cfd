package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to onCall, identical to the submit and journey listeners apart from the bound
 * view.
 */
class ReplyCustomerBackClickListener extends DebouncingOnClickListener {

    final UserReplyCustomerActivity$$ViewBinder binder;

    final UserReplyCustomerActivity activity;

    ReplyCustomerBackClickListener(UserReplyCustomerActivity$$ViewBinder binder, UserReplyCustomerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
