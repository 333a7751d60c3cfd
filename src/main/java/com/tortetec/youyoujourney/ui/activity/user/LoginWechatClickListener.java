/*
 * Sends a debounced click on the WeChat login view to the login activity's shared onCall, which
 * tells views apart only by the argument.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginWechatClickListener extends DebouncingOnClickListener {
    final UserLoginActivity2$$ViewBinder binder;
    final UserLoginActivity2 activity;

    LoginWechatClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
