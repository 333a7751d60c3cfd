/*
 * Forwards a debounced click on the feedback view to UserSettingActivity.onClick, which keeps the
 * settings screen's click handling in one method.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {

    final UserSettingActivity$$ViewBinder binder;

    final UserSettingActivity activity;

    FeedbackClickListener(UserSettingActivity$$ViewBinder binder, UserSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs once per accepted click, because the base class ignores taps that arrive while an
        // earlier one is being handled.
        activity.onClick(view);
    }
}
