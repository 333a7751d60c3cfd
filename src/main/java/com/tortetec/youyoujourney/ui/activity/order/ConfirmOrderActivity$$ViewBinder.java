/*
 * Wires ConfirmOrderActivity's view fields to views found in the given source by numeric resource
 * id, and clears them again. bind looks up each id with findRequiredView, which fails with the
 * given description if the view is missing, and castView converts the found view to the field's
 * declared type. Only the order button gets a click listener, a ConfirmOrderClickListener built
 * from this binder and the target. unbind nulls every field that bind assigned, so bind must run
 * again before the activity reads any of these fields.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids stops binding at that field
   * with an error naming it, instead of leaving the field null.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mHead = finder.castView((View) finder.findRequiredView(source, 2131624072, "field 'mHead'"), 2131624072, "field 'mHead'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, 2131624173, "field 'mTvTitle'"), 2131624173, "field 'mTvTitle'");
    target.mTvPriceCount = finder.castView((View) finder.findRequiredView(source, 2131624792, "field 'mTvPriceCount'"), 2131624792, "field 'mTvPriceCount'");
    target.mTvPriceCountNum = finder.castView((View) finder.findRequiredView(source, 2131624793, "field 'mTvPriceCountNum'"), 2131624793, "field 'mTvPriceCountNum'");
    target.mTvAdultPrice = finder.castView((View) finder.findRequiredView(source, 2131624794, "field 'mTvAdultPrice'"), 2131624794, "field 'mTvAdultPrice'");
    target.mTvAdultPriceNum = finder.castView((View) finder.findRequiredView(source, 2131624795, "field 'mTvAdultPriceNum'"), 2131624795, "field 'mTvAdultPriceNum'");
    target.mTvChildPriceNum = finder.castView((View) finder.findRequiredView(source, 2131624796, "field 'mTvChildPriceNum'"), 2131624796, "field 'mTvChildPriceNum'");
    target.mTvChildPrice = finder.castView((View) finder.findRequiredView(source, 2131624797, "field 'mTvChildPrice'"), 2131624797, "field 'mTvChildPrice'");
    target.mTvTip = finder.castView((View) finder.findRequiredView(source, 2131624799, "field 'mTvTip'"), 2131624799, "field 'mTvTip'");
    target.mTvPoundage = finder.castView((View) finder.findRequiredView(source, 2131624800, "field 'mTvPoundage'"), 2131624800, "field 'mTvPoundage'");
    target.mTvPoundageDesc = finder.castView((View) finder.findRequiredView(source, 2131624801, "field 'mTvPoundageDesc'"), 2131624801, "field 'mTvPoundageDesc'");
    target.mRlPoundage = finder.castView((View) finder.findRequiredView(source, 2131624798, "field 'mRlPoundage'"), 2131624798, "field 'mRlPoundage'");
    // The button's view is kept in a local because it is both cast into its field and given the
    // click listener.
    View view;
    view = finder.findRequiredView(source, 2131624174, "field 'mBtnOrderJourney' and method 'confirmOrder'");
    target.mBtnOrderJourney = finder.castView(view, 2131624174, "field 'mBtnOrderJourney'");
    view.setOnClickListener(new ConfirmOrderClickListener(this, target));
    // These item rows are described with the labels c1 to c7 rather than their field names, so a
    // missing-view error for them cites those labels.
    target.itemDate = finder.castView((View) finder.findRequiredView(source, 2131624398, "field 'c1'"), 2131624398, "field 'c1'");
    target.itemTime = finder.castView((View) finder.findRequiredView(source, 2131624399, "field 'c2'"), 2131624399, "field 'c2'");
    target.itemAdultCount = finder.castView((View) finder.findRequiredView(source, 2131624400, "field 'c3'"), 2131624400, "field 'c3'");
    target.itemChildCount = finder.castView((View) finder.findRequiredView(source, 2131624788, "field 'c4'"), 2131624788, "field 'c4'");
    target.itemContact = finder.castView((View) finder.findRequiredView(source, 2131624789, "field 'c5'"), 2131624789, "field 'c5'");
    target.itemMobile = finder.castView((View) finder.findRequiredView(source, 2131624790, "field 'c6'"), 2131624790, "field 'c6'");
    target.itemRemark = finder.castView((View) finder.findRequiredView(source, 2131624791, "field 'c7'"), 2131624791, "field 'c7'");
    target.mContent = finder.castView((View) finder.findRequiredView(source, 2131624172, "field 'mContent'"), 2131624172, "field 'mContent'");
    // lineView is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.lineView = (View) finder.findRequiredView(source, 2131624802, "field 'lineView'");
    target.mDiscountView = finder.castView((View) finder.findRequiredView(source, 2131624803, "field 'mDiscountView'"), 2131624803, "field 'mDiscountView'");
    target.tvActualPayment = finder.castView((View) finder.findRequiredView(source, 2131624804, "field 'tvActualPayment'"), 2131624804, "field 'tvActualPayment'");
    target.tvActualPaymentNum = finder.castView((View) finder.findRequiredView(source, 2131624805, "field 'tvActualPaymentNum'"), 2131624805, "field 'tvActualPaymentNum'");
  }

  /**
   * Clears the same fields bind assigned, in the same order; any read after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.mHead = null;
    target.mTvTitle = null;
    target.mTvPriceCount = null;
    target.mTvPriceCountNum = null;
    target.mTvAdultPrice = null;
    target.mTvAdultPriceNum = null;
    target.mTvChildPriceNum = null;
    target.mTvChildPrice = null;
    target.mTvTip = null;
    target.mTvPoundage = null;
    target.mTvPoundageDesc = null;
    target.mRlPoundage = null;
    target.mBtnOrderJourney = null;
    target.itemDate = null;
    target.itemTime = null;
    target.itemAdultCount = null;
    target.itemChildCount = null;
    target.itemContact = null;
    target.itemMobile = null;
    target.itemRemark = null;
    target.mContent = null;
    target.lineView = null;
    target.mDiscountView = null;
    target.tvActualPayment = null;
    target.tvActualPaymentNum = null;
  }
}
