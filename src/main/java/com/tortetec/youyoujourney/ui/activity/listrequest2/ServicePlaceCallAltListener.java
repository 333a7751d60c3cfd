/*
 * Debounced click handler for the service-place screen. Each accepted click calls onCall with the
 * clicked view. Rapid repeat clicks are dropped by DebouncingOnClickListener.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 描述：电话
 */
class ServicePlaceCallAltListener extends DebouncingOnClickListener {

    final UserChooseServicePlaceActivity$$ViewBinder binder;
    final UserChooseServicePlaceActivity activity;

    ServicePlaceCallAltListener(UserChooseServicePlaceActivity$$ViewBinder binder, UserChooseServicePlaceActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCall(view);
    }
}
