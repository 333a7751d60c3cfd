/*
 * Fills and clears the four fields of the header row: the service location text, the brief text,
 * the look-more image and the button. bind finds each id in the source view, casts it and assigns
 * it; unbind nulls them.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$LocationViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$LocationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvServiceLocation, "field 'tvServiceLocation'");
    target.tvServiceLocation = finder.castView(view, R.id.tvServiceLocation, "field 'tvServiceLocation'");
    // tvBrief and ivLookMoreBrief are the pair the outer adapter passes to its brief height
    // toggle.
    view = finder.findRequiredView(source, R.id.tvBrief, "field 'tvBrief'");
    target.tvBrief = finder.castView(view, R.id.tvBrief, "field 'tvBrief'");
    view = finder.findRequiredView(source, R.id.ivLookMoreBrief, "field 'ivLookMoreBrief'");
    target.ivLookMoreBrief = finder.castView(view, R.id.ivLookMoreBrief, "field 'ivLookMoreBrief'");
    view = finder.findRequiredView(source, R.id.btnLookMore, "field 'btnLookMore'");
    target.btnLookMore = finder.castView(view, R.id.btnLookMore, "field 'btnLookMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvServiceLocation = null;
    target.tvBrief = null;
    target.ivLookMoreBrief = null;
    target.btnLookMore = null;
  }
}
