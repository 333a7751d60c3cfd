/*
 * Debounced click handler that the service-place view binder attaches. Each accepted click calls
 * the screen's onCall with the clicked view. Its body matches ServicePlaceCallAltListener.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServicePlaceCallListener  extends DebouncingOnClickListener {

    final UserChooseServicePlaceActivity$$ViewBinder binder;
    final UserChooseServicePlaceActivity activity;

    ServicePlaceCallListener(UserChooseServicePlaceActivity$$ViewBinder binder, UserChooseServicePlaceActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
