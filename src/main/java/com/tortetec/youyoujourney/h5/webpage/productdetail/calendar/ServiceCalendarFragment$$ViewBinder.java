/*
 * Generated ButterKnife binder for one month page. bind finds the year-month title, both arrow
 * images and the day grid in the fragment's view, and casts each into its field; it fails if an id
 * is missing or a view type does not match. unbind nulls all four fields so the fragment no longer
 * holds the views.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class ServiceCalendarFragment$$ViewBinder<T extends ServiceCalendarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvYearMonth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_calendar_year_month, "field 'mTvYearMonth'"), R.id.tv_calendar_year_month, "field 'mTvYearMonth'");
        target.mIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_calendar_arrow_left, "field 'mIvLeft'"), R.id.iv_calendar_arrow_left, "field 'mIvLeft'");
        target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_calendar_arrow_right, "field 'mIvRight'"), R.id.iv_calendar_arrow_right, "field 'mIvRight'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_calendar, "field 'mRecyclerView'"), R.id.rv_calendar, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvYearMonth = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mRecyclerView = null;
    }
}
