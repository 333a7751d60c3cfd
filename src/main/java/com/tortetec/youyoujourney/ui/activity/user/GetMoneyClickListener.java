/*
 * Forwards a debounced click in the account screen to the activity's onClick, which decides what
 * to do from the view passed in.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetMoneyClickListener extends DebouncingOnClickListener {

    final UserAccountActivity$$ViewBinder binder;

    final UserAccountActivity activity;

    GetMoneyClickListener(UserAccountActivity$$ViewBinder binder, UserAccountActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
