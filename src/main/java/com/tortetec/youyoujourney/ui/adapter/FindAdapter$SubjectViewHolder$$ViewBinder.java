/*
 * Fills the subject row holder's type-name and icon fields from the row's views, and clears them
 * again on unbind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

/**
 * 绑定 FindAdapter.SubjectViewHolder 的视图，各 id 必须在它的条目布局里。
 */
public class FindAdapter$SubjectViewHolder$$ViewBinder<T extends FindAdapter.SubjectViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing; the quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.tv_subject_type_name, "field 'tvSubjectTypeName'");
    target.tvSubjectTypeName = finder.castView(view, R.id.tv_subject_type_name, "field 'tvSubjectTypeName'");
    view = finder.findRequiredView(source, R.id.subject_icon, "field 'subjectIcon'");
    target.subjectIcon = finder.castView(view, R.id.subject_icon, "field 'subjectIcon'");
  }

  /**
   * After this the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvSubjectTypeName = null;
    target.subjectIcon = null;
  }
}
