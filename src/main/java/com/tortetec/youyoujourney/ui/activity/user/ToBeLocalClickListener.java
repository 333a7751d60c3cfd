/*
 * Forwards a debounced click, with the clicked view, to UserToBeLocalActivity.onClick.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToBeLocalClickListener extends DebouncingOnClickListener {

    final UserToBeLocalActivity$$ViewBinder binder;

    final UserToBeLocalActivity activity;

    ToBeLocalClickListener(UserToBeLocalActivity$$ViewBinder binder, UserToBeLocalActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // ToBeLocalClickListener2 calls the same onClick, so the view is what tells the two apart.
        activity.onClick(view);
    }
}
