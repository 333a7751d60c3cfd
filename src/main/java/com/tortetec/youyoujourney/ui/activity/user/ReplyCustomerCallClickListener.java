package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to onCall; the call, hotline and service listeners of this screen all end up
 * there.
 */
class ReplyCustomerCallClickListener extends DebouncingOnClickListener {

    final UserReplyCustomerActivity$$ViewBinder binder;

    final UserReplyCustomerActivity activity;

    ReplyCustomerCallClickListener(UserReplyCustomerActivity$$ViewBinder binder, UserReplyCustomerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
