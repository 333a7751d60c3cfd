/*
 * Looks up the four views that JourneyDetailCalendarFragment marks with @Bind inside the given
 * source, casts them and stores them in the fragment's fields, and unbind sets those fields back
 * to null. bind has to run before the fragment touches any of the fields. findRequiredView gets a
 * field description so that ButterKnife can name the field in its error when a view is absent.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

public class JourneyDetailCalendarFragment$$ViewBinder<T extends com.tortetec.youyoujourney.calendar.JourneyDetailCalendarFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624968, "field 'mTvYearMonth'");
    target.mTvYearMonth = finder.castView(view, 2131624968, "field 'mTvYearMonth'");
    view = finder.findRequiredView(source, 2131624809, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, 2131624809, "field 'mIvLeft'");
    view = finder.findRequiredView(source, 2131624820, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, 2131624820, "field 'mIvRight'");
    view = finder.findRequiredView(source, com.tortetec.youyoujourney.R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, com.tortetec.youyoujourney.R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Afterwards each field is null, so any fragment code that runs after unbind and reads these
   * views fails.
   */
  @Override public void unbind(T target) {
    target.mTvYearMonth = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRecyclerView = null;
  }
}
