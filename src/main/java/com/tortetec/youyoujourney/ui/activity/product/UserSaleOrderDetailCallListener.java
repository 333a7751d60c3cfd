/*
 * Forwards a debounced click on the seller order page to the activity's onCall, passing the
 * clicked view along.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSaleOrderDetailCallListener extends DebouncingOnClickListener {
    final UserSaleOrderDetailActivity2$$ViewBinder binder;
    final UserSaleOrderDetailActivity2 activity;

    UserSaleOrderDetailCallListener(UserSaleOrderDetailActivity2$$ViewBinder userSaleOrderDetailActivity2$$ViewBinder, UserSaleOrderDetailActivity2 userSaleOrderDetailActivity2) {
        this.binder = userSaleOrderDetailActivity2$$ViewBinder;
        this.activity = userSaleOrderDetailActivity2;
    }

    @Override
    public void doClick(View view) {
        // The base class drops rapid repeat taps first, so onCall runs once per burst.
        this.activity.onCall(view);
    }
}
