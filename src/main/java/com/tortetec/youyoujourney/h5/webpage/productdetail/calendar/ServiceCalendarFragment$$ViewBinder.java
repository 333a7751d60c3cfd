package com.tortetec.youyoujourney.h5.webpage.productdetail.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the title, both arrows and the grid by view id. findRequiredView throws, naming the field,
 * if the fragment layout lacks one.
 */
public class ServiceCalendarFragment$$ViewBinder<T extends ServiceCalendarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvYearMonth = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624968, "field 'mTvYearMonth'"), 2131624968, "field 'mTvYearMonth'");
        target.mIvLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624809, "field 'mIvLeft'"), 2131624809, "field 'mIvLeft'");
        target.mIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624820, "field 'mIvRight'"), 2131624820, "field 'mIvRight'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131624969, "field 'mRecyclerView'"), 2131624969, "field 'mRecyclerView'");
    }

    /**
     * Clears the view references so the fragment does not keep destroyed views.
     */
    @Override
    public void unbind(T target) {
        target.mTvYearMonth = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mRecyclerView = null;
    }
}
