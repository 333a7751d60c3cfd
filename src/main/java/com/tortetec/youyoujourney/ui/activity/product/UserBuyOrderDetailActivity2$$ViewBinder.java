/*
 * Wires UserBuyOrderDetailActivity2's view fields to its layout through ButterKnife's Finder, and
 * later clears them. bind runs one findRequiredView and castView pair per field, each keyed by an
 * integer view id and a description string naming the field. It then attaches a click listener to
 * the back view. unbind sets every field bound here back to null. bind must run after the target's
 * views exist in source, and after unbind the fields stay null until bind runs again.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Generic on T, so one binder serves the activity and any subclass of it. Fields are assigned
 * directly, so the matching fields in the activity must stay non-private and keep these names.
 */
public class UserBuyOrderDetailActivity2$$ViewBinder<T extends UserBuyOrderDetailActivity2> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view missing from source makes ButterKnife throw with
   * the description in its message instead of leaving a null field. castView then casts to the
   * field's declared type and likewise throws, naming the field, on a mismatch. view is only a
   * scratch variable reused by every pair, so the order of the pairs does not affect the result.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624240, "field 'iv_user_icon'");
    target.iv_user_icon = finder.castView(view, 2131624240, "field 'iv_user_icon'");
    view = finder.findRequiredView(source, 2131624241, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, 2131624241, "field 'tv_user_name'");
    view = finder.findRequiredView(source, 2131624576, "field 'user_layout'");
    target.user_layout = finder.castView(view, 2131624576, "field 'user_layout'");
    view = finder.findRequiredView(source, 2131624577, "field 'product_layout'");
    target.product_layout = finder.castView(view, 2131624577, "field 'product_layout'");
    view = finder.findRequiredView(source, 2131624359, "field 'iv_vacation_icon'");
    target.iv_vacation_icon = finder.castView(view, 2131624359, "field 'iv_vacation_icon'");
    view = finder.findRequiredView(source, 2131624579, "field 'tv_vacation_content'");
    target.tv_vacation_content = finder.castView(view, 2131624579, "field 'tv_vacation_content'");
    view = finder.findRequiredView(source, 2131624581, "field 'order_start_time'");
    target.order_start_time = finder.castView(view, 2131624581, "field 'order_start_time'");
    view = finder.findRequiredView(source, 2131624582, "field 'vacation_start_time'");
    target.vacation_start_time = finder.castView(view, 2131624582, "field 'vacation_start_time'");
    view = finder.findRequiredView(source, 2131624583, "field 'order_adult_price'");
    target.order_adult_price = finder.castView(view, 2131624583, "field 'order_adult_price'");
    view = finder.findRequiredView(source, 2131624584, "field 'order_child_price'");
    target.order_child_price = finder.castView(view, 2131624584, "field 'order_child_price'");
    view = finder.findRequiredView(source, 2131624586, "field 'order_adult_number'");
    target.order_adult_number = finder.castView(view, 2131624586, "field 'order_adult_number'");
    view = finder.findRequiredView(source, 2131624587, "field 'order_child_number'");
    target.order_child_number = finder.castView(view, 2131624587, "field 'order_child_number'");
    view = finder.findRequiredView(source, 2131624591, "field 'order_note'");
    target.order_note = finder.castView(view, 2131624591, "field 'order_note'");
    view = finder.findRequiredView(source, 2131624588, "field 'order_total'");
    target.order_total = finder.castView(view, 2131624588, "field 'order_total'");
    view = finder.findRequiredView(source, 2131624592, "field 'order_contact_person'");
    target.order_contact_person = finder.castView(view, 2131624592, "field 'order_contact_person'");
    view = finder.findRequiredView(source, 2131624593, "field 'order_contact_style'");
    target.order_contact_style = finder.castView(view, 2131624593, "field 'order_contact_style'");
    view = finder.findRequiredView(source, 2131624596, "field 'order_yy_id'");
    target.order_yy_id = finder.castView(view, 2131624596, "field 'order_yy_id'");
    view = finder.findRequiredView(source, 2131624594, "field 'buyer_contact_name'");
    target.buyer_contact_name = finder.castView(view, 2131624594, "field 'buyer_contact_name'");
    view = finder.findRequiredView(source, 2131624589, "field 'order_discount_value'");
    target.order_discount_value = finder.castView(view, 2131624589, "field 'order_discount_value'");
    view = finder.findRequiredView(source, 2131624590, "field 'order_current_value'");
    target.order_current_value = finder.castView(view, 2131624590, "field 'order_current_value'");
    view = finder.findRequiredView(source, 2131624601, "field 'tv_statue'");
    target.tv_statue = finder.castView(view, 2131624601, "field 'tv_statue'");
    view = finder.findRequiredView(source, 2131624608, "field 'll_refund_layout'");
    target.ll_refund_layout = finder.castView(view, 2131624608, "field 'll_refund_layout'");
    view = finder.findRequiredView(source, 2131624605, "field 'll_layout'");
    target.ll_layout = finder.castView(view, 2131624605, "field 'll_layout'");
    view = finder.findRequiredView(source, 2131624580, "field 'order_number'");
    target.order_number = finder.castView(view, 2131624580, "field 'order_number'");
    view = finder.findRequiredView(source, 2131624606, "field 'btn_one'");
    target.btn_one = finder.castView(view, 2131624606, "field 'btn_one'");
    view = finder.findRequiredView(source, 2131624607, "field 'btn_two'");
    target.btn_two = finder.castView(view, 2131624607, "field 'btn_two'");
    view = finder.findRequiredView(source, 2131624597, "field 'll_contact_local'");
    target.ll_contact_local = finder.castView(view, 2131624597, "field 'll_contact_local'");
    // item_view is declared as a plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, 2131624599, "field 'item_view'");
    target.item_view = view;
    view = finder.findRequiredView(source, 2131624600, "field 'll_call_local'");
    target.ll_call_local = finder.castView(view, 2131624600, "field 'll_call_local'");
    view = finder.findRequiredView(source, 2131624172, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, 2131624172, "field 'scroll_view'");
    view = finder.findRequiredView(source, 2131624604, "field 'tv_season_content'");
    target.tv_season_content = finder.castView(view, 2131624604, "field 'tv_season_content'");
    view = finder.findRequiredView(source, 2131624602, "field 'll_refuse_reason'");
    target.ll_refuse_reason = finder.castView(view, 2131624602, "field 'll_refuse_reason'");
    // This lookup uses R.id.iv_back instead of a literal id but still goes through the
    // required-view check, so the layout must contain the back view too. The description names
    // onCall, the activity method annotated for this click.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onCall'");
    // The listener receives both this binder and the target. A new listener is created on every
    // bind call and replaces any earlier one on that view.
    view.setOnClickListener(
      new com.tortetec.youyoujourney.ui.activity.product.UserBuyOrderDetailCallListener(this, target));
  }

  /**
   * Nulls each field assigned in bind so the target keeps no view references afterwards. It only
   * touches fields and looks nothing up, so it needs no source.
   */
  @Override public void unbind(T target) {
    target.iv_user_icon = null;
    target.tv_user_name = null;
    target.user_layout = null;
    target.product_layout = null;
    target.iv_vacation_icon = null;
    target.tv_vacation_content = null;
    target.order_start_time = null;
    target.vacation_start_time = null;
    target.order_adult_price = null;
    target.order_child_price = null;
    target.order_adult_number = null;
    target.order_child_number = null;
    target.order_note = null;
    target.order_total = null;
    target.order_contact_person = null;
    target.order_contact_style = null;
    target.order_yy_id = null;
    target.buyer_contact_name = null;
    target.order_discount_value = null;
    target.order_current_value = null;
    target.tv_statue = null;
    target.ll_refund_layout = null;
    target.ll_layout = null;
    target.order_number = null;
    target.btn_one = null;
    target.btn_two = null;
    target.ll_contact_local = null;
    target.item_view = null;
    target.ll_call_local = null;
    target.scroll_view = null;
    target.tv_season_content = null;
    target.ll_refuse_reason = null;
  }
}
