/*
 * Binds the header layout and the month pager of the order calendar screen to the activity's
 * fields, and nulls both in unbind. Both views are required, so a layout missing either id fails
 * when bind runs.
 */
package com.tortetec.youyoujourney.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class JourneyDetailCalendarActivity$$ViewBinder<T extends JourneyDetailCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_head_view, "field 'headLayout'");
        target.headLayout = finder.castView(view, R.id.order_head_view, "field 'headLayout'");
        view = finder.findRequiredView(source, R.id.v_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.v_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.headLayout = null;
        target.mViewPager = null;
    }
}
