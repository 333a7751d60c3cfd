/*
 * Passes a debounced click on the get-auth-code view in the login screen to the activity's
 * onGetAuthCode, handing over the clicked view unchanged.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthCodeClickListener extends DebouncingOnClickListener {
    final UserLoginActivity2$$ViewBinder binder;
    final UserLoginActivity2 activity;

    AuthCodeClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGetAuthCode(view);
    }
}
