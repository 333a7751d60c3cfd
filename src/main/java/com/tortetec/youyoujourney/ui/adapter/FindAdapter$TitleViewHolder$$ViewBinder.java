/*
 * Binds the single title text view of a title row into the holder and releases it on unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

/**
 * 绑定 FindAdapter.TitleViewHolder 的视图，各 id 必须在它的条目布局里。
 */
public class FindAdapter$TitleViewHolder$$ViewBinder<T extends FindAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clearing the field lets the holder drop the row's view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
