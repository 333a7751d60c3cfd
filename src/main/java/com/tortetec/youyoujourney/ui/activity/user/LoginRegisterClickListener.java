package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another debounced route into onCall; it behaves exactly like the forget-password listener, only
 * bound to a different view.
 */
class LoginRegisterClickListener extends DebouncingOnClickListener {

    final UserLoginActivity2$$ViewBinder binder;

    final UserLoginActivity2 activity;

    LoginRegisterClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
