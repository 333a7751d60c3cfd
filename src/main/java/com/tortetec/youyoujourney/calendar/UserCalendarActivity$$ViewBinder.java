/*
 * Binds UserCalendarActivity's views: the PublicHeadLayout under the toolbar id and the
 * RecyclerView are found with findRequiredView and cast into title and mRecyclerView, and click
 * listeners are attached to the back area and the ok button. unbind nulls only the two fields, so
 * the listeners stay on their views.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class UserCalendarActivity$$ViewBinder<T extends UserCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar, "field 'title'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ToolbarLayout_left_LinearLayout, "method 'onCall'");
    // The description names onCall, which in the activity tells the back area and ok apart by view
    // id.
    view.setOnClickListener(new ActivityCallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ok, "method 'onCall'");
    view.setOnClickListener(new ActivityCallClickListenerAlt(this, target));
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.mRecyclerView = null;
  }
}
