/*
 * Wires the calendar screen's views to the activity's fields and detaches them again. bind looks
 * up each required view by id in the given source, casts it into the matching field, and gives the
 * two arrow images click listeners that call the activity's page-turn methods. unbind clears every
 * field that bind set, so the activity holds no views afterwards.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class JourneyCalendarActivity$$ViewBinder<T extends JourneyCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup. The description passed with each id
        // names the field, and the method where there is one, for the error raised when a required
        // view is missing.
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
        target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
        view = finder.findRequiredView(source, R.id.Toolbar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.Toolbar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        view = finder.findRequiredView(source, R.id.target_view, "field 'mTargetView'");
        target.mTargetView = finder.castView(view, R.id.target_view, "field 'mTargetView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'mIvArrowLeft' and method 'clickLeftArrow'");
        target.mIvArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'mIvArrowLeft'");
        // The debouncing listener routes taps to doClick, which forwards to clickLeftArrow on the
        // target captured as final above.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.clickLeftArrow();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'mIvArrowRight' and method 'clickRightArrow'");
        target.mIvArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'mIvArrowRight'");
        // The right arrow follows the same pattern and calls clickRightArrow.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.clickRightArrow();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mAppbar = null;
        target.mToolBar = null;
        target.mCollapsingToolbar = null;
        target.mTargetView = null;
        target.mRecyclerView = null;
        target.mIvArrowLeft = null;
        target.mIvArrowRight = null;
    }
}
