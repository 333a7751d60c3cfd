package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity2$$ViewBinder;

/**
 * 文件名: XXMessageActivity2$$ViewBinder
 */
 public class XXMessageActivity2$$ViewBinder<T extends XXMessageActivity2> extends BaseRefreshDataActivity2$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The header's subtitle ("清空", set in initHeadLayout); the string names the bound method if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.value, "method 'clearMessage'");
    // Clicks go through a debouncing listener to clearMessage.
    view.setOnClickListener(new ClearMessageButtonListener(this, target));
  }

  /**
   * No fields are bound here, so only the superclass has anything to release.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
