/*
 * Debounced click listener for the back view: the base class drops repeated clicks in quick
 * succession, and doClick forwards the view to the activity's onCall, which dispatches on the view
 * id.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final UserChooseAndDeleteActivity$$ViewBinder binder;
    final UserChooseAndDeleteActivity activity;

    CloseClickListener(UserChooseAndDeleteActivity$$ViewBinder binder, UserChooseAndDeleteActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
