/*
 * Fills the views of one album list row into its holder's fields, and clears them again. bind
 * looks up each view by resource id in the source and, except for the plain View fields, casts it
 * to the field's declared type. unbind nulls all nine fields. Every lookup is required, so a row
 * layout that lacks any of these ids makes bind fail, with the field name in the message.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.tortetec.youyoujourney.R;

public class UserAlbumAdapter$AlbumViewHolder$$ViewBinder<T extends UserAlbumAdapter$AlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // iv_image is read from the iv_header view and tv_desc (next line) from tv_content, so these
    // field names do not match the ids they come from.
    target.iv_image = finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'iv_image'"), R.id.iv_header, "field 'iv_image'");
    target.tv_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_desc'"), R.id.tv_content, "field 'tv_desc'");
    target.iv_delete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'"), R.id.iv_delete, "field 'iv_delete'");
    target.iv_edit_content = finder.castView((View) finder.findRequiredView(source, R.id.iv_edit_content, "field 'iv_edit_content'"), R.id.iv_edit_content, "field 'iv_edit_content'");
    target.desc_layout = finder.castView((View) finder.findRequiredView(source, R.id.desc_layout, "field 'desc_layout'"), R.id.desc_layout, "field 'desc_layout'");
    // mask and view_temp are declared as plain View, so they are assigned without a cast.
    target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.checkmark = finder.castView((View) finder.findRequiredView(source, R.id.checkmark, "field 'checkmark'"), R.id.checkmark, "field 'checkmark'");
    target.parent_layout = finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'"), R.id.parent_layout, "field 'parent_layout'");
    target.view_temp = finder.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
  }

  /**
   * Drops the holder's references to the row views so they are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.iv_image = null;
    target.tv_desc = null;
    target.iv_delete = null;
    target.iv_edit_content = null;
    target.desc_layout = null;
    target.mask = null;
    target.checkmark = null;
    target.parent_layout = null;
    target.view_temp = null;
  }
}
