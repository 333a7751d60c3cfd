/*
 * Connects the contact screen's five contact rows and its back button to the activity. Each row is
 * looked up, cast and stored in its field. Every one of the six views, the back button included,
 * gets a debounced listener that calls the same onClick, which branches on the view id. unbind
 * nulls the five row fields but leaves the listeners in place.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

public class UserContactPengyouActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the exception thrown for a missing
    // id points at both uses of this view.
    view = finder.findRequiredView(source, R.id.item_email, "field 'item_email' and method 'onClick'");
    target.item_email = finder.castView(view, R.id.item_email, "field 'item_email'");
    // The listener goes onto the same row that was just stored in item_email. The same find, cast
    // and listen order repeats for each row below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_wechat, "field 'item_wechat' and method 'onClick'");
    target.item_wechat = finder.castView(view, R.id.item_wechat, "field 'item_wechat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_web, "field 'item_web' and method 'onClick'");
    target.item_web = finder.castView(view, R.id.item_web, "field 'item_web'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_phone, "field 'item_phone' and method 'onClick'");
    target.item_phone = finder.castView(view, R.id.item_phone, "field 'item_phone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_weibo, "field 'item_weibo' and method 'onClick'");
    target.item_weibo = finder.castView(view, R.id.item_weibo, "field 'item_weibo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button has no field on the activity, so it is only found and given a listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the row fields are cleared here; no listener is detached.
   */
  @Override public void unbind(T target) {
    target.item_email = null;
    target.item_wechat = null;
    target.item_web = null;
    target.item_phone = null;
    target.item_weibo = null;
  }
}
