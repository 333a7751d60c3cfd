/*
 * Sends a debounced click on the commit view of the password entry screen to the activity's
 * onCall; the back listener calls the same method, so onCall must tell them apart by the view.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputPasswordCommitClickListener extends DebouncingOnClickListener {
    final UserInputPasswordToEnterActivity2$$ViewBinder binder;
    final UserInputPasswordToEnterActivity2 activity;

    InputPasswordCommitClickListener(UserInputPasswordToEnterActivity2$$ViewBinder binder, UserInputPasswordToEnterActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
