/*
 * Routes a debounced click on the fish guide view into the local service activity's clickCall, the
 * same entry point used by many sibling listeners in this package.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FishGuideClickListener extends DebouncingOnClickListener {
    final UserLocalServiceActivity2$$ViewBinder binder;
    final UserLocalServiceActivity2 activity;

    FishGuideClickListener(UserLocalServiceActivity2$$ViewBinder binder, UserLocalServiceActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCall(view);
    }
}
