/*
 * Hooks the coupon exchange screen to its activity. bind stores the parent layout and the code
 * input field. It then routes clicks on the back and exchange buttons to callEvent, which branches
 * on the view id. unbind clears the two fields; the listeners stay attached.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

public class UserExchangeDiscountActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserExchangeDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The parent layout is stored because the activity returns it as its loading target view.
    view = finder.findRequiredView(source, R.id.ac_user_exchange_discount_parent_layout, "field 'layout_parent'");
    target.layout_parent = finder.castView(view, R.id.ac_user_exchange_discount_parent_layout, "field 'layout_parent'");
    view = finder.findRequiredView(source, R.id.et_input_userid, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input_userid, "field 'et_input'");
    // Back and exchange both get debounced listeners, so a fast double tap on exchange reaches
    // callEvent only once.
    view = finder.findRequiredView(source, R.id.back, "method 'callEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callEvent(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exchange_discount, "method 'callEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.callEvent(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.layout_parent = null;
    target.et_input = null;
  }
}
