/*
 * Forwards a debounced click on its bound view to UserLoginActivity2.onCall.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginQqClickListener extends DebouncingOnClickListener {

    final UserLoginActivity2$$ViewBinder binder;

    final UserLoginActivity2 activity;

    LoginQqClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // This listener shares onCall with the forget-password listener, and the view argument is
        // what separates them.
        activity.onCall(view);
    }
}
