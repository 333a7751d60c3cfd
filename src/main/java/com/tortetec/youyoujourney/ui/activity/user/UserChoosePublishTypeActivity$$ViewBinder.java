/*
 * Wires the choose-publish-type screen's views to its activity. bind looks up the title view and
 * stores it in mTitle. It then routes clicks on the back button and on the two publish options to
 * the single onCall method, which tells them apart by view id. unbind clears only mTitle; the
 * click listeners stay on the views.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

public class UserChoosePublishTypeActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserChoosePublishTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed or removed id
    // fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.ac_user_choose_publish_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.ac_user_choose_publish_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onCall'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap reaches onCall only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_user_choose_publish_ly_journey_together, "method 'onCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ac_user_choose_publish_ly_personal_journey, "method 'onCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCall(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
