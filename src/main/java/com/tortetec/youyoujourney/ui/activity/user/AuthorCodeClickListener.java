/*
 * Passes a debounced click in the login screen to the activity's onAuthorCode, a separate handler
 * from onGetAuthCode, forwarding the clicked view as it is.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthorCodeClickListener extends DebouncingOnClickListener {
    final UserLoginActivity2$$ViewBinder binder;
    final UserLoginActivity2 activity;

    AuthorCodeClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAuthorCode(view);
    }
}
