package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onCall with InputPasswordCommitClickListener, so onCall tells the views apart only by
 * the view argument.
 */
class InputPasswordBackClickListener extends DebouncingOnClickListener {
    final UserInputPasswordToEnterActivity2$$ViewBinder binder;
    final UserInputPasswordToEnterActivity2 activity;

    InputPasswordBackClickListener(UserInputPasswordToEnterActivity2$$ViewBinder binder, UserInputPasswordToEnterActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
