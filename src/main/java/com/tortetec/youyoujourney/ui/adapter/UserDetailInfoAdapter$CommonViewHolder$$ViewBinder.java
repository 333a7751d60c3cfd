/*
 * Fills the one field of the basic-info section row, its nested RecyclerView, and nulls it on
 * unbind. findRequiredView throws if the layout has no view with that id.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$CommonViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$CommonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerViewCommon, "field 'recyclerViewCommon'");
    target.recyclerViewCommon = finder.castView(view, R.id.recyclerViewCommon, "field 'recyclerViewCommon'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewCommon = null;
  }
}
