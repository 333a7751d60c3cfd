/*
 * Fills the header, image and container fields of UserZCodingActivity by id. It also attaches a
 * ZCodingFinishClickListener to tv_left_back, described as the activity's finishActivity method.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class UserZCodingActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserZCodingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, R.id.ivCoding, "field 'ivCoding'");
    target.ivCoding = finder.castView(view, R.id.ivCoding, "field 'ivCoding'");
    view = finder.findRequiredView(source, 2131624087, "field 'parent_layout'");
    target.parent_layout = finder.castView(view, 2131624087, "field 'parent_layout'");
    // The listener receives this binder and the target. unbind below only nulls the three fields
    // and leaves the listener on the view.
    view = finder.findRequiredView(source, R.id.tv_left_back, "method 'finishActivity'");
    view.setOnClickListener(new ZCodingFinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.ivCoding = null;
    target.parent_layout = null;
  }
}
