/*
 * Wires the comment screen's views to their fields and click handlers. `bind` looks up each view
 * in `source` by id, casts it into the matching field of `target`, and attaches debouncing click
 * listeners that forward to `target.onClick`. `unbind` clears the same field references. `bind`
 * has to run before the activity reads any of these fields, which `UserToCommentActivity` ensures
 * by calling `ButterKnife.bind` in `onCreate` ahead of `initData`.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;

import com.tortetec.youyoujourney.R;

import butterknife.ButterKnife;

public class UserToCommentActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.user.UserToCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error when a required view is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.headtitle, "field 'title'");
    target.title = finder.castView(view, R.id.headtitle, "field 'title'");
    view = finder.findRequiredView(source, 2131624653, "field 'iv_main_photo'");
    target.iv_main_photo = finder.castView(view, 2131624653, "field 'iv_main_photo'");
    view = finder.findRequiredView(source, 2131624654, "field 'tv_vacation_name'");
    target.tv_vacation_name = finder.castView(view, 2131624654, "field 'tv_vacation_name'");
    view = finder.findRequiredView(source, 2131624655, "field 'tv_vacation_price'");
    target.tv_vacation_price = finder.castView(view, 2131624655, "field 'tv_vacation_price'");
    view = finder.findRequiredView(source, 2131624656, "field 'tv_vacation_time'");
    target.tv_vacation_time = finder.castView(view, 2131624656, "field 'tv_vacation_time'");
    view = finder.findRequiredView(source, 2131624468, "field 'tv_name'");
    target.tv_name = finder.castView(view, 2131624468, "field 'tv_name'");
    view = finder.findRequiredView(source, 2131624598, "field 'tv_contact'");
    target.tv_contact = finder.castView(view, 2131624598, "field 'tv_contact'");
    view = finder.findRequiredView(source, 2131624658, "field 'tv_yy_id'");
    target.tv_yy_id = finder.castView(view, 2131624658, "field 'tv_yy_id'");
    view = finder.findRequiredView(source, 2131624659, "field 'my_ratingbar'");
    target.my_ratingbar = finder.castView(view, 2131624659, "field 'my_ratingbar'");
    view = finder.findRequiredView(source, 2131624657, "field 'layout_yyid'");
    target.layout_yyid = finder.castView(view, 2131624657, "field 'layout_yyid'");
    view = finder.findRequiredView(source, 2131624126, "field 'tv_content'");
    target.tv_content = finder.castView(view, 2131624126, "field 'tv_content'");
    // The commit button is both a field and a click source, so the one looked-up view is cast into
    // the field and also given a listener.
    view = finder.findRequiredView(source, 2131624138, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, 2131624138, "field 'btn_commit'");
    // `DebouncingOnClickListener` drops further clicks until the main thread runs its next posted
    // task, so a quick double tap does not call `submitComment` twice in one burst.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back view only gets a listener and has no field; it reaches the same `onClick`, which
    // tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the twelve fields are cleared; the listeners stay on the views, and the back view has no
   * field to clear.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.iv_main_photo = null;
    target.tv_vacation_name = null;
    target.tv_vacation_price = null;
    target.tv_vacation_time = null;
    target.tv_name = null;
    target.tv_contact = null;
    target.tv_yy_id = null;
    target.my_ratingbar = null;
    target.layout_yyid = null;
    target.tv_content = null;
    target.btn_commit = null;
  }
}
