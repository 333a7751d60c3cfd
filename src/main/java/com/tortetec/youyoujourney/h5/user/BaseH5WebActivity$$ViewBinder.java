/*
 * Connects BaseH5WebActivity's layout to its fields. bind looks up the loading container, the
 * WebView and the header by ID, casts them into the target and sends back-button clicks to
 * target.onClick. unbind clears the three fields again.
 */
package com.tortetec.youyoujourney.h5.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tortetec.youyoujourney.R;

public class BaseH5WebActivity$$ViewBinder<T extends BaseH5WebActivity> implements ViewBinder<T> {

  @Override public void bind(Finder finder, final T target, Object source) {
    target.mContentLayout = finder.castView((View) finder.findRequiredView(source, R.id.h5_loading_view, "field 'mContentLayout'"), R.id.h5_loading_view, "field 'mContentLayout'");
    target.mLocalWebView = finder.castView((View) finder.findRequiredView(source, R.id.h5_content, "field 'mLocalWebView'"), R.id.h5_content, "field 'mLocalWebView'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    View view;
    // findRequiredView throws when the layout lacks the ID, so the layout must contain all four
    // IDs for binding to succeed.
    view = finder.findRequiredView(source, R.id.head_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mContentLayout = null;
    target.mLocalWebView = null;
    target.title = null;
  }
}
