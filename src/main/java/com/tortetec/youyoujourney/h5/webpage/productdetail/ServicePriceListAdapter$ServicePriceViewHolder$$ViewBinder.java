/*
 * Generated ButterKnife binder that fills the three TextView fields of ServicePriceViewHolder from
 * an inflated price row, and clears them again on unbind. bind runs when the holder calls
 * ButterKnife.bind. findRequiredView throws if a view is absent, so the row layout must contain
 * every id looked up here.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class ServicePriceListAdapter$ServicePriceViewHolder$$ViewBinder<T extends ServicePriceListAdapter.ServicePriceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvPriceNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_number, "field 'tvPriceNum'"), R.id.tv_price_number, "field 'tvPriceNum'");
        target.tvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_price_duration, "field 'tvDuration'"), R.id.tv_service_price_duration, "field 'tvDuration'");
        // The note view is looked up by a numeric literal id rather than an R constant. The quoted
        // string only labels the error message.
        target.tvServicePriceExtra = (TextView) finder.castView((View) finder.findRequiredView(source, 2131625097, "field 'tvServicePriceExtra'"), 2131625097, "field 'tvServicePriceExtra'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.tvPriceNum = null;
        target.tvDuration = null;
        target.tvServicePriceExtra = null;
    }
}
