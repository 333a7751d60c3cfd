/*
 * Fills the views of one sale order row into its holder's fields, and clears them again. bind
 * looks up each of the eleven views by resource id in the source and casts it to the field's type.
 * unbind nulls the same eleven fields. Every id here matches its field name, and each lookup is
 * required, so a row layout missing any of them makes bind fail, naming the field. The adapter
 * later hides or shows several of these views per order, so all must exist even when unused.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tortetec.youyoujourney.R;

public class UserHasSaleFragmentAdapter$OrderViewHolder$$ViewBinder<T extends UserHasSaleFragmentAdapter$OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter; each field is set independently from its own id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.iv_user_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon'"), R.id.iv_user_icon, "field 'iv_user_icon'");
    target.tv_user_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_statue = finder.castView((View) finder.findRequiredView(source, R.id.tv_statue, "field 'tv_statue'"), R.id.tv_statue, "field 'tv_statue'");
    target.iv_vacation_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_vacation_icon, "field 'iv_vacation_icon'"), R.id.iv_vacation_icon, "field 'iv_vacation_icon'");
    target.tv_price = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_vacation_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_vacation_name, "field 'tv_vacation_name'"), R.id.tv_vacation_name, "field 'tv_vacation_name'");
    target.tv_vacation_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_vacation_time, "field 'tv_vacation_time'"), R.id.tv_vacation_time, "field 'tv_vacation_time'");
    target.tv_join_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_join_number, "field 'tv_join_number'"), R.id.tv_join_number, "field 'tv_join_number'");
    target.tv_real_pay_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_real_pay_money, "field 'tv_real_pay_money'"), R.id.tv_real_pay_money, "field 'tv_real_pay_money'");
    target.tv_one = finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'"), R.id.tv_one, "field 'tv_one'");
    target.tv_two = finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'"), R.id.tv_two, "field 'tv_two'");
  }

  /**
   * Releases every view reference that bind set, so the holder stops pointing at the row views.
   */
  @Override public void unbind(T target) {
    target.iv_user_icon = null;
    target.tv_user_name = null;
    target.tv_statue = null;
    target.iv_vacation_icon = null;
    target.tv_price = null;
    target.tv_vacation_name = null;
    target.tv_vacation_time = null;
    target.tv_join_number = null;
    target.tv_real_pay_money = null;
    target.tv_one = null;
    target.tv_two = null;
  }
}
