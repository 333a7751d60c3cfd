/*
 * Debounced click listener for the right_text view: the base class drops repeated clicks, and
 * doClick forwards to the activity's onCall, which returns the picture list and finishes.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadClickListener extends DebouncingOnClickListener {
    final UserChooseAndDeleteActivity$$ViewBinder binder;
    final UserChooseAndDeleteActivity activity;

    UploadClickListener(UserChooseAndDeleteActivity$$ViewBinder binder, UserChooseAndDeleteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
