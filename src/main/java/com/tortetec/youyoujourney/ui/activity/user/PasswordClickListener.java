/*
 * Routes a debounced click on its view to UserLoginActivity2.onPassword, a separate handler from
 * the onCall used by the other login listeners.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordClickListener extends DebouncingOnClickListener {

    final UserLoginActivity2$$ViewBinder binder;

    final UserLoginActivity2 activity;

    PasswordClickListener(UserLoginActivity2$$ViewBinder binder, UserLoginActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Called only for clicks that the debouncing base class lets through.
        this.activity.onPassword(view);
    }
}
