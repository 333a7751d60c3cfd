/*
 * Binds and releases the eight view fields of PayOrderActivity. bind looks up each view by
 * resource id in source, casts it to the field's type and assigns it to the target. unbind sets
 * the same fields back to null.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with the given description when the id is missing from
    // the layout. The single view variable is reused for each lookup, and each lookup is followed
    // at once by its cast and assignment.
    view = finder.findRequiredView(source, R.id.mHead, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.mHead, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.infoItem1, "field 'c1'");
    target.infoItem1 = finder.castView(view, R.id.infoItem1, "field 'c1'");
    view = finder.findRequiredView(source, R.id.infoItem2, "field 'c2'");
    target.infoItem2 = finder.castView(view, R.id.infoItem2, "field 'c2'");
    view = finder.findRequiredView(source, R.id.infoItem3, "field 'c3'");
    target.infoItem3 = finder.castView(view, R.id.infoItem3, "field 'c3'");
    view = finder.findRequiredView(source, R.id.mTvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.mTvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.mCheck1, "field 'mCheck1'");
    target.mCheck1 = finder.castView(view, R.id.mCheck1, "field 'mCheck1'");
    view = finder.findRequiredView(source, R.id.mCheck2, "field 'mCheck2'");
    target.mCheck2 = finder.castView(view, R.id.mCheck2, "field 'mCheck2'");
    view = finder.findRequiredView(source, R.id.mBtnPay, "field 'mBtnPay'");
    target.mBtnPay = finder.castView(view, R.id.mBtnPay, "field 'mBtnPay'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields that bind sets, so the activity keeps no view
    // references after release.
    target.mHead = null;
    target.infoItem1 = null;
    target.infoItem2 = null;
    target.infoItem3 = null;
    target.mTvPrice = null;
    target.mCheck1 = null;
    target.mCheck2 = null;
    target.mBtnPay = null;
  }
}
