/*
 * Sends a debounced click on the identity verification view to the local service activity's
 * clickCall, the shared handler that distinguishes views only through its view parameter.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityVerifyClickListener extends DebouncingOnClickListener {
    final UserLocalServiceActivity2$$ViewBinder binder;
    final UserLocalServiceActivity2 activity;

    IdentityVerifyClickListener(UserLocalServiceActivity2$$ViewBinder binder, UserLocalServiceActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCall(view);
    }
}
