/*
 * Fills the header and the four choice items of UserWhoCanSeeActivity into its fields by id for
 * ButterKnife, and clears them on unbind.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserWhoCanSeeActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserWhoCanSeeActivity> implements ViewBinder<T> {
  /**
   * Each id is looked up as a required view, failing with the quoted field name if absent, then
   * cast to the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624670, "field 'item_anyone'");
    target.item_anyone = finder.castView(view, 2131624670, "field 'item_anyone'");
    view = finder.findRequiredView(source, 2131624671, "field 'item_personal'");
    target.item_personal = finder.castView(view, 2131624671, "field 'item_personal'");
    view = finder.findRequiredView(source, 2131624672, "field 'item_self'");
    target.item_self = finder.castView(view, 2131624672, "field 'item_self'");
    view = finder.findRequiredView(source, 2131624673, "field 'item_fans'");
    target.item_fans = finder.castView(view, 2131624673, "field 'item_fans'");
  }

  /**
   * Clears the five fields that bind filled; click listeners set by the activity stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.item_anyone = null;
    target.item_personal = null;
    target.item_self = null;
    target.item_fans = null;
  }
}
