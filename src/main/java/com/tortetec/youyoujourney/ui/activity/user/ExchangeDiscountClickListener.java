/*
 * Forwards clicks on a view of UserExchangeDiscountActivity to that activity's callEvent. The
 * ButterKnife DebouncingOnClickListener base drops rapid repeat taps before the call.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeDiscountClickListener extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity activity;

  ExchangeDiscountClickListener(com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks accepted by the debouncing base arrive here. The tapped view is handed to
   * callEvent unchanged.
   */
  @Override
  public void doClick(View view) {
    activity.callEvent(view);
  }
}
