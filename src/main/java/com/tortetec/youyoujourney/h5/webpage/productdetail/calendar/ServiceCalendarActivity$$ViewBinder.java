/*
 * Generated ButterKnife binder for the calendar screen. bind looks up the header and the ViewPager
 * in the activity's content view and casts them into the annotated fields, throwing if either id
 * is missing or has the wrong type. unbind nulls both fields so the activity stops holding the
 * views.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class ServiceCalendarActivity$$ViewBinder<T extends ServiceCalendarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headLayout = (PublicHeadLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_calendar_headlayout, "field 'headLayout'"), R.id.view_calendar_headlayout, "field 'headLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_service_calendar, "field 'mViewPager'"), R.id.vp_service_calendar, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.headLayout = null;
        target.mViewPager = null;
    }
}
