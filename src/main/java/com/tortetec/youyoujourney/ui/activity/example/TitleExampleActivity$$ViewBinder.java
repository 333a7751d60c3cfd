/*
 * Connects TitleExampleActivity's annotated fields to views found in the source and attaches its
 * listeners, then clears those fields on unbind. bind looks up each required view, casts it into
 * the matching field, and for et_title, iv_delete, btn_ok and iv_customize_back also installs a
 * text watcher or click listener that holds this binder and the target. unbind only nulls the
 * seven view fields; the listeners stay on the views.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import com.tortetec.youyoujourney.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TitleExampleActivity$$ViewBinder<T extends com.tortetec.youyoujourney.ui.activity.example.TitleExampleActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with the id exists, and the quoted description names the
    // field or method in that error.
    view = finder.findRequiredView(source, 2131624033, "field 'title'");
    target.title = finder.castView(view, 2131624033, "field 'title'");
    view = finder.findRequiredView(source, 2131624198, "field 'layout_content'");
    target.layout_content = finder.castView(view, 2131624198, "field 'layout_content'");
    view = finder.findRequiredView(source, 2131624199, "field 'et_title' and method 'onTextChange'");
    target.et_title = finder.castView(view, 2131624199, "field 'et_title'");
    ((TextView) view).addTextChangedListener(new TitleTextWatcher(this, target));
    view = finder.findRequiredView(source, 2131624125, "field 'iv_delete' and method 'toCall'");
    target.iv_delete = finder.castView(view, 2131624125, "field 'iv_delete'");
    view.setOnClickListener(new TitleClearClickListener(this, target));
    view = finder.findRequiredView(source, 2131624200, "field 'tv_word_count'");
    target.tv_word_count = finder.castView(view, 2131624200, "field 'tv_word_count'");
    view = finder.findRequiredView(source, 2131624201, "field 'tv_notify_data'");
    target.tv_notify_data = finder.castView(view, 2131624201, "field 'tv_notify_data'");
    view = finder.findRequiredView(source, 2131624202, "field 'layout_example'");
    target.layout_example = finder.castView(view, 2131624202, "field 'layout_example'");
    // btn_ok and iv_customize_back have no field on the activity, so only a click listener is
    // attached to each.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'toCall'");
    view.setOnClickListener(new TitleSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_customize_back, "method 'toCall'");
    view.setOnClickListener(new TitleBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields read as null, so any code touching them later must not expect the
    // views.
    target.title = null;
    target.layout_content = null;
    target.et_title = null;
    target.iv_delete = null;
    target.tv_word_count = null;
    target.tv_notify_data = null;
    target.layout_example = null;
  }
}
