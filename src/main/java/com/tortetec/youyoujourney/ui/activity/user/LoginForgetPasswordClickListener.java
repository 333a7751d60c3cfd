/*
 * Sends a debounced click on its view to UserLoginActivity2.onCall rather than onPassword.
 * LoginQqClickListener also calls onCall.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPasswordClickListener extends DebouncingOnClickListener {

    final UserLoginActivity2$$ViewBinder binder;

    final UserLoginActivity2 activity;

    LoginForgetPasswordClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onCall has to tell this view apart from the others by the view argument alone.
        this.activity.onCall(view);
    }
}
