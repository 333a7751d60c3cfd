/*
 * Fills YyHelperActivity's five bound view fields from its layout for ButterKnife, and clears them
 * again on unbind.
 */
package com.tortetec.youyoujourney.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class YyHelperActivity$$ViewBinder<T extends com.tortetec.youyoujourney.activity.YyHelperActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view and cast to its type; the "field ..." text names
   * the field in the error for a missing view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.title = (PublicHeadLayout) finder.castView((View)finder.findRequiredView(source, R.id.title_top, "field 'title'"), R.id.title_top, "field 'title'");
    target.ed_content = (EditText) finder.castView((View)finder.findRequiredView(source, 2131624703, "field 'ed_content'"), 2131624703, "field 'ed_content'");
    target.rg_group = (RadioGroup) finder.castView((View)finder.findRequiredView(source, R.id.rg_feedback_type, "field 'rg_group'"), R.id.rg_feedback_type, "field 'rg_group'");
    target.btn_commit = (Button) finder.castView((View)finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btn_commit'"), R.id.btn_feedback_commit, "field 'btn_commit'");
    target.image_del = (ImageView) finder.castView((View)finder.findRequiredView(source, 2131624704, "field 'image_del'"), 2131624704, "field 'image_del'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ed_content = null;
    target.rg_group = null;
    target.btn_commit = null;
    target.image_del = null;
  }
}
