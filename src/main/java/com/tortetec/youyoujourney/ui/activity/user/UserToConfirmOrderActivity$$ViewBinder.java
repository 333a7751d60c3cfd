/*
 * Wires the order-confirmation screen's views. `bind` looks up ten views, casts each into its
 * field on `target`, and attaches debouncing click listeners to four more views that all forward
 * to `target.onCall`. `unbind` clears those ten fields. The activity's `onCall` then tells the
 * four click sources apart by view id.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife;

public class UserToConfirmOrderActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserToConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails through ButterKnife with the quoted field name if the layout lacks the
    // view, so layout and fields must stay in step.
    view = finder.findRequiredView(source, 2131624172, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, 2131624172, "field 'scroll_view'");
    view = finder.findRequiredView(source, 2131624359, "field 'iv_vacation_icon'");
    target.iv_vacation_icon = finder.castView(view, 2131624359, "field 'iv_vacation_icon'");
    view = finder.findRequiredView(source, 2131624579, "field 'tv_vacation_content'");
    target.tv_vacation_content = finder.castView(view, 2131624579, "field 'tv_vacation_content'");
    view = finder.findRequiredView(source, 2131624582, "field 'vacation_start_time'");
    target.vacation_start_time = finder.castView(view, 2131624582, "field 'vacation_start_time'");
    view = finder.findRequiredView(source, 2131624660, "field 'vacation_end_time'");
    target.vacation_end_time = finder.castView(view, 2131624660, "field 'vacation_end_time'");
    view = finder.findRequiredView(source, 2131624661, "field 'vacation_out_number'");
    target.vacation_out_number = finder.castView(view, 2131624661, "field 'vacation_out_number'");
    view = finder.findRequiredView(source, 2131624592, "field 'order_contact_person'");
    target.order_contact_person = finder.castView(view, 2131624592, "field 'order_contact_person'");
    view = finder.findRequiredView(source, 2131624584, "field 'order_child_price'");
    target.order_child_price = finder.castView(view, 2131624584, "field 'order_child_price'");
    view = finder.findRequiredView(source, 2131624662, "field 'vacation_contact_style'");
    target.vacation_contact_style = finder.castView(view, 2131624662, "field 'vacation_contact_style'");
    view = finder.findRequiredView(source, 2131624663, "field 'vacation_season'");
    target.vacation_season = finder.castView(view, 2131624663, "field 'vacation_season'");
    // The four click-only views have no fields; each gets its own `DebouncingOnClickListener`,
    // which drops extra taps until the main thread runs its next posted task.
    view = finder.findRequiredView(source, R.id.layout_vacation_info, "method 'onCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
    // The full-pay and deposit-pay views share `onCall`; the activity reads the view id to set
    // `isFullPay` before submitting.
    view = finder.findRequiredView(source, R.id.layout_full_pay_two, "method 'onCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_deposit_pay_two, "method 'onCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
    // Routing back through `onCall` lets the header back view reach `onBackPressed`, so it shows
    // the same exit dialog as the system back key.
    view = finder.findRequiredView(source, R.id.back, "method 'onCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
  }

  /**
   * Only the ten fields are cleared; the click listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.scroll_view = null;
    target.iv_vacation_icon = null;
    target.tv_vacation_content = null;
    target.vacation_start_time = null;
    target.vacation_end_time = null;
    target.vacation_out_number = null;
    target.order_contact_person = null;
    target.order_child_price = null;
    target.vacation_contact_style = null;
    target.vacation_season = null;
  }
}
