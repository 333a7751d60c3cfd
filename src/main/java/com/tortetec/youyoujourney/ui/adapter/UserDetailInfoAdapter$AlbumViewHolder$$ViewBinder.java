/*
 * Fills and clears the seven view fields of the album section row. bind resolves each id in the
 * source view, casts the view to the field's declared type and assigns it. unbind nulls the same
 * fields so the holder no longer refers to those views.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserDetailInfoAdapter$AlbumViewHolder$$ViewBinder<T extends UserDetailInfoAdapter$AlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the section layout has no such id, findRequiredView throws an
    // exception whose message includes the quoted field text.
    view = finder.findRequiredView(source, R.id.llAlbumContainer, "field 'llAlbumContainer'");
    target.llAlbumContainer = finder.castView(view, R.id.llAlbumContainer, "field 'llAlbumContainer'");
    view = finder.findRequiredView(source, R.id.recyclerViewAlbum, "field 'recyclerViewAlbum'");
    target.recyclerViewAlbum = finder.castView(view, R.id.recyclerViewAlbum, "field 'recyclerViewAlbum'");
    view = finder.findRequiredView(source, R.id.tvAlbumTitle, "field 'tvAlbumTitle'");
    target.tvAlbumTitle = finder.castView(view, R.id.tvAlbumTitle, "field 'tvAlbumTitle'");
    view = finder.findRequiredView(source, R.id.tvNoAlbum, "field 'tvNoAlbum'");
    target.tvNoAlbum = finder.castView(view, R.id.tvNoAlbum, "field 'tvNoAlbum'");
    view = finder.findRequiredView(source, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    target.tvLookMoreRight = finder.castView(view, R.id.tvLookMoreRight, "field 'tvLookMoreRight'");
    view = finder.findRequiredView(source, R.id.btnPublishAlbum, "field 'btnPublishAlbum'");
    target.btnPublishAlbum = finder.castView(view, R.id.btnPublishAlbum, "field 'btnPublishAlbum'");
    view = finder.findRequiredView(source, R.id.rlLookMoreAlbum, "field 'rlLookMoreAlbum'");
    target.rlLookMoreAlbum = finder.castView(view, R.id.rlLookMoreAlbum, "field 'rlLookMoreAlbum'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder must be bound again before any code touches
    // its views.
    target.llAlbumContainer = null;
    target.recyclerViewAlbum = null;
    target.tvAlbumTitle = null;
    target.tvNoAlbum = null;
    target.tvLookMoreRight = null;
    target.btnPublishAlbum = null;
    target.rlLookMoreAlbum = null;
  }
}
