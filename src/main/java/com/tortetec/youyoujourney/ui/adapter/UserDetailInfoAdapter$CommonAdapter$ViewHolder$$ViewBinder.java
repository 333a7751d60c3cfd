/*
 * Fills and clears the title, description, flGo frame and root views of one basic-info row. bind
 * finds each id in the source view, casts it and assigns it. unbind nulls the same fields.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$CommonAdapter$ViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$CommonAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131624763, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131624763, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.flGo, "field 'flGo'");
    target.flGo = finder.castView(view, R.id.flGo, "field 'flGo'");
    // llRoot is the view the basic-info adapter hides to take a row out of sight. A layout without
    // it makes findRequiredView throw here.
    view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.llRoot, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDesc = null;
    target.flGo = null;
    target.llRoot = null;
  }
}
