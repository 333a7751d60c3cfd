/*
 * Binds the progress bar and network-error layout of the net-state row into the holder, and nulls
 * both on unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

/**
 * 绑定 FindAdapter.NetStateViewHolder 的视图，各 id 必须在它的条目布局里。
 */
public class FindAdapter$NetStateViewHolder$$ViewBinder<T extends FindAdapter.NetStateViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the layout; the first missing one throws and stops the binding.
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.ll_net_error, "field 'llNetError'");
    target.llNetError = finder.castView(view, R.id.ll_net_error, "field 'llNetError'");
  }

  @Override public void unbind(T target) {
    target.pb = null;
    target.llNetError = null;
  }
}
