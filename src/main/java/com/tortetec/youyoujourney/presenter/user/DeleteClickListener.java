/*
 * Debounced click listener for the delete view: the base class drops repeated clicks in quick
 * succession, and doClick forwards the view to the activity's onCall, which removes the current
 * picture.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final UserChooseAndDeleteActivity$$ViewBinder binder;
    final UserChooseAndDeleteActivity activity;

    DeleteClickListener(UserChooseAndDeleteActivity$$ViewBinder binder, UserChooseAndDeleteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
