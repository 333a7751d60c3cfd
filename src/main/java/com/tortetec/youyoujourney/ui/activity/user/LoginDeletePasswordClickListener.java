/*
 * Forwards a debounced click on the clear-password view of the login screen to the activity's
 * shared onCall, which branches on the view passed in.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginDeletePasswordClickListener extends DebouncingOnClickListener {
    final UserLoginActivity2$$ViewBinder binder;
    final UserLoginActivity2 activity;

    LoginDeletePasswordClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
