/*
 * Lists a product's price options, one row each. Callers supply the list with setPrices and a
 * click handler with setItemClickListener; both return the adapter, so the calls can be chained.
 * getItemCount follows the list size, and bindPrice fills each row from the price at its position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ServicePriceListAdapter extends RecyclerView.Adapter {

    private List<JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity> prices = new ArrayList<>();
    OnPriceClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPriceViewHolder(parent, viewType);
    }

    public ServicePriceListAdapter$ServicePriceViewHolder createPriceViewHolder(ViewGroup parent, int viewType) {
            return new ServicePriceListAdapter$ServicePriceViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_price, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPrice((ServicePriceListAdapter$ServicePriceViewHolder) holder, position);
    }

    public ServicePriceListAdapter setItemClickListener(OnPriceClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * Stores the given list itself rather than a copy. Nothing here notifies the RecyclerView, so
     * callers that change the list after display need to trigger a refresh themselves.
     */
    public ServicePriceListAdapter setPrices(List<JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity> prices) {
        this.prices = prices;
        return this;
    }

    public void bindPrice(ServicePriceListAdapter$ServicePriceViewHolder holder, int position) {
        // Only the first row gets a top margin, taken from the e_space_2 dimension. Other rows
        // reset topMargin to 0, because a recycled holder may have been the first row before.
        if (position == 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(0,
                    (int) holder.itemView.getResources().getDimension(R.dimen.e_space_2),
                    0,
                    0);
            holder.itemView.setLayoutParams(lp);
        } else {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.topMargin = 0;
            holder.itemView.setLayoutParams(lp);
        }
        final JourneyDetailBean.DatasEntity.ProdinfoEntity.PriceEntity priceEntity = prices.get(position);
        String unit = priceEntity.unit.equals("1") ? "小时" : "天";
        holder.tvPriceNum.setText(CommonUtils.trimAfterDot(priceEntity.price));
        holder.tvDuration.setText("/次　(服务时长" + priceEntity.duration + unit + ")");
        // The note appears only for a non-empty memo and is hidden otherwise, so reused rows don't
        // keep an old note.
        if (!TextUtils.isEmpty(priceEntity.meno)) {
            holder.tvServicePriceExtra.setVisibility(View.VISIBLE);
            holder.tvServicePriceExtra.setText(priceEntity.meno);
        } else {
            holder.tvServicePriceExtra.setVisibility(View.GONE);
        }
        // The listener receives the adapter, this price and its position at the time of this bind.
        holder.itemView.setOnClickListener(new PriceClickListener(this, priceEntity, position));
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }
}
