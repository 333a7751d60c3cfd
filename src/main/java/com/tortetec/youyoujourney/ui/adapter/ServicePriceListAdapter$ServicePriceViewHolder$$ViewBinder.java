/*
 * Connects the three text views of a service price row to the holder's fields. bind looks each one
 * up as a required view and casts it to the field's type, and unbind sets all three back to null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.tortetec.youyoujourney.R;

public class ServicePriceListAdapter$ServicePriceViewHolder$$ViewBinder<T extends ServicePriceListAdapter$ServicePriceViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes its field name, so a view missing from the layout is reported against
        // that field.
        view = finder.findRequiredView(source, 2131624907, "field 'tvPriceNum'");
        target.tvPriceNum = finder.castView(view, 2131624907, "field 'tvPriceNum'");
        view = finder.findRequiredView(source, 2131625009, "field 'tvDuration'");
        target.tvDuration = finder.castView(view, 2131625009, "field 'tvDuration'");
        view = finder.findRequiredView(source, R.id.tvServicePriceExtra, "field 'tvServicePriceExtra'");
        target.tvServicePriceExtra = finder.castView(view, R.id.tvServicePriceExtra, "field 'tvServicePriceExtra'");
    }

    @Override
    public void unbind(T target) {
        target.tvPriceNum = null;
        target.tvDuration = null;
        target.tvServicePriceExtra = null;
    }
}
