/*
 * Binds the two title-bar buttons of UserChooseServicePlaceActivity after the base binder has run.
 * btn_title_right and btn_title_left each get their own listener built from this binder and the
 * target, and the description strings name onCall. findRequiredView throws if either view is
 * missing. unbind only defers to the base.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2$$ViewBinder;

public class UserChooseServicePlaceActivity$$ViewBinder<T extends UserChooseServicePlaceActivity> extends BaseRefreshDataActivity2$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_title_right, "method 'onCall'");
    view.setOnClickListener(new ServicePlaceCallListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_title_left, "method 'onCall'");
    view.setOnClickListener(new ServicePlaceCallAltListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
