/*
 * Copies each view that the activity declares with @Bind into its field, and clears those fields
 * again later. bind looks up each view by resource id in source, fails on a missing view through
 * findRequiredView, casts the view to the field's type and assigns it. The quoted name appears
 * only in the failure message. unbind nulls the same fields so the activity stops holding views
 * after its layout is gone. bind must run after the layout is inflated, and the fields are usable
 * only between bind and unbind.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FillOrderActivity$$ViewBinder<T extends FillOrderActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls shares one id. The first call throws if source has no view with that id,
   * and the second throws if the view does not match the field's declared type, so a layout
   * mismatch surfaces here instead of as a later null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624864, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131624864, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131624795, "field 'mTvAdultPriceNum'");
    target.mTvAdultPriceNum = finder.castView(view, 2131624795, "field 'mTvAdultPriceNum'");
    view = finder.findRequiredView(source, 2131624797, "field 'mTvChildPrice'");
    target.mTvChildPrice = finder.castView(view, 2131624797, "field 'mTvChildPrice'");
    view = finder.findRequiredView(source, 2131624796, "field 'mTvChildPriceNum'");
    target.mTvChildPriceNum = finder.castView(view, 2131624796, "field 'mTvChildPriceNum'");
    view = finder.findRequiredView(source, 2131624398, "field 'c1'");
    target.journeyDateView = finder.castView(view, 2131624398, "field 'c1'");
    view = finder.findRequiredView(source, 2131624399, "field 'c2'");
    target.returnDateView = finder.castView(view, 2131624399, "field 'c2'");
    view = finder.findRequiredView(source, 2131624400, "field 'c3'");
    target.adultCountView = finder.castView(view, 2131624400, "field 'c3'");
    view = finder.findRequiredView(source, 2131624788, "field 'c4'");
    target.childCountView = finder.castView(view, 2131624788, "field 'c4'");
    view = finder.findRequiredView(source, 2131624789, "field 'c5'");
    target.contactNameView = finder.castView(view, 2131624789, "field 'c5'");
    view = finder.findRequiredView(source, 2131624790, "field 'c6'");
    target.contactPhoneView = finder.castView(view, 2131624790, "field 'c6'");
    view = finder.findRequiredView(source, 2131624863, "field 'c8'");
    target.remarkView = finder.castView(view, 2131624863, "field 'c8'");
    view = finder.findRequiredView(source, 2131624174, "field 'mBtnOrderJourney'");
    target.mBtnOrderJourney = finder.castView(view, 2131624174, "field 'mBtnOrderJourney'");
    view = finder.findRequiredView(source, 2131624072, "field 'mHead'");
    target.mHead = finder.castView(view, 2131624072, "field 'mHead'");
    view = finder.findRequiredView(source, 2131624172, "field 'mLoadView'");
    target.mLoadView = finder.castView(view, 2131624172, "field 'mLoadView'");
  }

  /**
   * Clears exactly the fields set in bind, so any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvAdultPriceNum = null;
    target.mTvChildPrice = null;
    target.mTvChildPriceNum = null;
    target.journeyDateView = null;
    target.returnDateView = null;
    target.adultCountView = null;
    target.childCountView = null;
    target.contactNameView = null;
    target.contactPhoneView = null;
    target.remarkView = null;
    target.mBtnOrderJourney = null;
    target.mHead = null;
    target.mLoadView = null;
  }
}
