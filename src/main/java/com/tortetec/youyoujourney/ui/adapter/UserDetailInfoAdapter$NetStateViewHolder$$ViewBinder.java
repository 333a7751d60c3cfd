/*
 * Fills and clears the progress bar and error panel of the row shown while profile data loads or
 * after loading fails. findRequiredView throws if either id is absent from the layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$NetStateViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$NetStateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625004, "field 'pb'");
    target.pb = finder.castView(view, 2131625004, "field 'pb'");
    view = finder.findRequiredView(source, R.id.llNetError, "field 'llNetError'");
    target.llNetError = finder.castView(view, R.id.llNetError, "field 'llNetError'");
  }

  @Override
  public void unbind(T target) {
    target.pb = null;
    target.llNetError = null;
  }
}
