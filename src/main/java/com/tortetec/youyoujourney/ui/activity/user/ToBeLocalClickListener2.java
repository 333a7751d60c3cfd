/*
 * A second debounced listener for UserToBeLocalActivity that, like ToBeLocalClickListener, hands
 * its view to onClick.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToBeLocalClickListener2 extends DebouncingOnClickListener {

    final UserToBeLocalActivity$$ViewBinder binder;

    final UserToBeLocalActivity activity;

    ToBeLocalClickListener2(UserToBeLocalActivity$$ViewBinder binder, UserToBeLocalActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The code is the same as the first listener's, and only the view argument differs at run
        // time.
        activity.onClick(view);
    }
}
