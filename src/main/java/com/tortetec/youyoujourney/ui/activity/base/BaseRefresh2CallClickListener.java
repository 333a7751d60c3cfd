/*
 * Click listener that passes each tap to the activity's onCall; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseRefresh2CallClickListener extends DebouncingOnClickListener {
    final BaseRefreshDataActivity2$$ViewBinder binder;
    final BaseRefreshDataActivity2 activity;

    BaseRefresh2CallClickListener(BaseRefreshDataActivity2$$ViewBinder binder, BaseRefreshDataActivity2 activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onCall(view);
    }
}
