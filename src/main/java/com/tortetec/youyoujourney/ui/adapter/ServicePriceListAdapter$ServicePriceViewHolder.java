/*
 * Holds one price row's views (price number, duration text and optional extra note) plus the
 * adapter that created it; ButterKnife fills the view fields in the constructor.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class ServicePriceListAdapter$ServicePriceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set from the constructor argument and never reassigned.
     */
    final ServicePriceListAdapter adapter;
    @Bind(R.id.tv_price_num)
    TextView tvPriceNum;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.tvServicePriceExtra)
    TextView tvServicePriceExtra;

    public ServicePriceListAdapter$ServicePriceViewHolder(ServicePriceListAdapter servicePriceListAdapter, View itemView) {
        super(itemView);
        adapter = servicePriceListAdapter;
        ButterKnife.bind(this, itemView);
    }
}
