/*
 * Binds SuperMessageFragment's view pager and custom radio group fields to views found by id in
 * the given source.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CustomRadioGroup;

public class SuperMessageFragment$$ViewBinder<T extends SuperMessageFragment> implements ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field name if either id is missing, and unbind clears
     * both fields again.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.custom_group, "field 'custom_group'");
        target.custom_group = finder.castView(view, R.id.custom_group, "field 'custom_group'");
    }

    @Override public void unbind(T target) {
        target.mViewPager = null;
        target.custom_group = null;
    }
}
