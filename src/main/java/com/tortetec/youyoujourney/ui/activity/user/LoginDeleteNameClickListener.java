/*
 * Forwards a debounced click on the clear-name view of the login screen to the shared onCall,
 * which must identify it by the view argument.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginDeleteNameClickListener extends DebouncingOnClickListener {
    final UserLoginActivity2$$ViewBinder binder;
    final UserLoginActivity2 activity;

    LoginDeleteNameClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
