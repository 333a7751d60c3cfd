/*
 * Fills and clears the four view fields of one album photo cell. bind looks up each id in the
 * source view, casts the view to the field's type and stores it on the target. unbind sets the
 * same fields back to null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception when the inflated item has no view with this id, and
    // the message includes the quoted field text.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.ivPhoto, "field 'ivPhoto'");
    view = finder.findRequiredView(source, 2131625117, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, 2131625117, "field 'tvDesc'");
    view = finder.findRequiredView(source, 2131625108, "field 'pb'");
    target.pb = finder.castView(view, 2131625108, "field 'pb'");
    view = finder.findRequiredView(source, R.id.lookMore, "field 'lookMore'");
    target.lookMore = finder.castView(view, R.id.lookMore, "field 'lookMore'");
  }

  @Override
  public void unbind(T target) {
    target.ivPhoto = null;
    target.tvDesc = null;
    target.pb = null;
    target.lookMore = null;
  }
}
