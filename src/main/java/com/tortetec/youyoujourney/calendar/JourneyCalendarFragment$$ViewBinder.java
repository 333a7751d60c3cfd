/*
 * Connects the month page's weekday labels, title and day grid to the fragment's fields by id, and
 * clears them on unbind. Each view is required, so a layout lacking any of the four ids fails when
 * bind runs, with the field name in the message.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class JourneyCalendarFragment$$ViewBinder<T extends JourneyCalendarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_sunday, "field 'mTvSunday'");
        target.mTvSunday = finder.castView(view, R.id.tv_sunday, "field 'mTvSunday'");
        view = finder.findRequiredView(source, R.id.tv_calendar_title, "field 'tvCalendarTitle'");
        target.tvCalendarTitle = finder.castView(view, R.id.tv_calendar_title, "field 'tvCalendarTitle'");
        view = finder.findRequiredView(source, R.id.tv_saturday, "field 'mTvSaturday'");
        target.mTvSaturday = finder.castView(view, R.id.tv_saturday, "field 'mTvSaturday'");
        view = finder.findRequiredView(source, R.id.calendar_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.calendar_recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields that bind set.
        target.mTvSunday = null;
        target.tvCalendarTitle = null;
        target.mTvSaturday = null;
        target.mRecyclerView = null;
    }
}
