/*
 * Binds UserChooseThemeActivity2's btn_title_right after the base binder. It sets a listener built
 * from this binder and the target, and the description string names finishTask. findRequiredView
 * throws when the view is absent, and unbind only defers to the base.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2$$ViewBinder;

public class UserChooseThemeActivity2$$ViewBinder<T extends UserChooseThemeActivity2> extends BaseRefreshDataActivity2$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_title_right, "method 'finishTask'");
    view.setOnClickListener(new ThemeFinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
