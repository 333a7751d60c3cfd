/*
 * Forwards debounced clicks to UserExampleDetailActivity.onCall with the clicked view.
 * ButterKnife's DebouncingOnClickListener drops repeat taps until it re-enables itself, and the
 * stored binder is never read in this class.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailCallClickListener extends DebouncingOnClickListener {
    final UserExampleDetailActivity$$ViewBinder binder;
    final UserExampleDetailActivity activity;

    UserDetailCallClickListener(UserExampleDetailActivity$$ViewBinder binder, UserExampleDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCall(view);
    }
}
