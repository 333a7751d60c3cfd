/*
 * Forwards a debounced click on the buyer order page to the activity's onCall, passing the clicked
 * view along.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBuyOrderDetailCallListener extends DebouncingOnClickListener {
    final UserBuyOrderDetailActivity2$$ViewBinder binder;
    final UserBuyOrderDetailActivity2 activity;

    UserBuyOrderDetailCallListener(UserBuyOrderDetailActivity2$$ViewBinder userBuyOrderDetailActivity2$$ViewBinder, UserBuyOrderDetailActivity2 userBuyOrderDetailActivity2) {
        this.binder = userBuyOrderDetailActivity2$$ViewBinder;
        this.activity = userBuyOrderDetailActivity2;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat taps are dropped by the base class first, so onCall runs once per burst.
        this.activity.onCall(view);
    }
}
