/*
 * Binds the confirm-order screen's views into the matching fields of a ConfirmServiceOrderActivity
 * and releases them again. bind looks up each view by its numeric id in the given source and casts
 * it to the field's type. unbind sets the same fourteen fields back to null, so both methods have
 * to be kept in step whenever a field is added or removed.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ConfirmServiceOrderActivity$$ViewBinder<T extends ConfirmServiceOrderActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: if no view with the id exists in source, ButterKnife fails rather
   * than leaving the field null, and the quoted description names the field in that error.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624072, "field 'toolbar'");
    // castView casts to the field's declared type, so a layout view of another class shows up here
    // as a binding error naming the field rather than as a later cast failure.
    target.toolbar = finder.castView(view, 2131624072, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624185, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, 2131624185, "field 'confirmButton'");
    view = finder.findRequiredView(source, 2131624214, "field 'ivServiceCover'");
    target.ivServiceCover = finder.castView(view, 2131624214, "field 'ivServiceCover'");
    view = finder.findRequiredView(source, 2131624215, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, 2131624215, "field 'tvServiceName'");
    view = finder.findRequiredView(source, 2131624175, "field 'tvStateDate'");
    target.tvStateDate = finder.castView(view, 2131624175, "field 'tvStateDate'");
    view = finder.findRequiredView(source, 2131624176, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, 2131624176, "field 'tvEndDate'");
    view = finder.findRequiredView(source, 2131624177, "field 'tVPeopleCount'");
    target.tVPeopleCount = finder.castView(view, 2131624177, "field 'tVPeopleCount'");
    view = finder.findRequiredView(source, 2131624178, "field 'tvContactName'");
    target.tvContactName = finder.castView(view, 2131624178, "field 'tvContactName'");
    view = finder.findRequiredView(source, 2131624179, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, 2131624179, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, 2131624180, "field 'tvMeno'");
    target.tvMeno = finder.castView(view, 2131624180, "field 'tvMeno'");
    view = finder.findRequiredView(source, 2131624181, "field 'tvActualPayNum'");
    target.tvActualPayNum = finder.castView(view, 2131624181, "field 'tvActualPayNum'");
    view = finder.findRequiredView(source, 2131624182, "field 'llCoup'");
    target.llCoup = finder.castView(view, 2131624182, "field 'llCoup'");
    view = finder.findRequiredView(source, 2131624183, "field 'tvCoupValue'");
    target.tvCoupValue = finder.castView(view, 2131624183, "field 'tvCoupValue'");
    view = finder.findRequiredView(source, 2131624184, "field 'tvFinalPayNum'");
    target.tvFinalPayNum = finder.castView(view, 2131624184, "field 'tvFinalPayNum'");
  }

  /**
   * Dropping the references lets the views be collected with their layout; after this call any use
   * of these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.confirmButton = null;
    target.ivServiceCover = null;
    target.tvServiceName = null;
    target.tvStateDate = null;
    target.tvEndDate = null;
    target.tVPeopleCount = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvMeno = null;
    target.tvActualPayNum = null;
    target.llCoup = null;
    target.tvCoupValue = null;
    target.tvFinalPayNum = null;
  }
}
