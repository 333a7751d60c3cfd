/*
 * Passes taps on a view of UserExchangeDiscountActivity to the activity's callEvent method. The
 * ButterKnife DebouncingOnClickListener base filters rapid repeated taps.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeDiscountClickListenerTwo extends DebouncingOnClickListener {
  final com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity$$ViewBinder binder;
  final com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity activity;

  ExchangeDiscountClickListenerTwo(com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity$$ViewBinder binder, com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Called only for clicks that pass the debounce. callEvent receives the real source view for
   * this click.
   */
  @Override
  public void doClick(View view) {
    activity.callEvent(view);
  }
}
