/*
 * Shows a product's service prices in a RecyclerView, one row per price entry, and reports taps on
 * a row. The owner supplies the list with setData and a tap listener with setCallback; both return
 * the adapter so the calls can be chained. onCreateViewHolder inflates a row, and its holder binds
 * three TextViews through ButterKnife. onBindViewHolder then fills them from the entry at that
 * position. Row state such as the first row's margin is set on every bind, because holders are
 * recycled across positions.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.ArrayList;

/**
 * 商品详情页服务价格列表的适配器
 */

public class ServicePriceListAdapter extends RecyclerView.Adapter<ServicePriceListAdapter.ServicePriceViewHolder> {

    /**
     * Starts as an empty list, so the item count is zero until setData is called. setData swaps in
     * the caller's own list object.
     */
    private ArrayList<ServicePriceBean.DatasBean.ProductInfo.PriceEntity> mData = new ArrayList<>();

    ClickElementCallback mCallback;

    public interface ClickElementCallback {
        void onClick(ServicePriceBean.DatasBean.ProductInfo.PriceEntity priceEntity, int position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ServicePriceViewHolder holder, final int position) {
        // Only the first row gets the dp_11 top margin. Every other row resets it to zero;
        // otherwise a holder that once showed row 0 would keep the gap after being recycled.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, (int) holder.itemView.getResources().getDimension(R.dimen.dp_11), 0, 0);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(layoutParams);
        }

        final ServicePriceBean.DatasBean.ProductInfo.PriceEntity entity = mData.get(position);

        String unitText = entity.unit.equals("1") ? "小时" : "天";

        holder.tvPriceNum.setText(CommonUtils.trimAfterDot(entity.price));
        holder.tvDuration.setText("/次　(服务时长" + entity.duration + unitText + ")");

        // An empty note is hidden with GONE so it takes no space. A non-empty one is shown again
        // explicitly, since a recycled holder may have hidden it.
        if (!TextUtils.isEmpty(entity.meno)) {
            holder.tvServicePriceExtra.setVisibility(View.VISIBLE);
            holder.tvServicePriceExtra.setText(entity.meno);
        } else {
            holder.tvServicePriceExtra.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, capturing this row's entity and its bind-time
        // position. The callback field is read at click time, so it may be set after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClick(entity, position);
                }
            }
        });
    }

    @Override
    public ServicePriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved.
        return new ServicePriceViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_service_calendar_info, parent, false));
    }

    public class ServicePriceViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_price_number)
        TextView tvPriceNum;
        @Bind(R.id.tv_service_price_duration)
        TextView tvDuration;
        @Bind(R.id.tv_service_price_extra)
        TextView tvServicePriceExtra;

        public ServicePriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns this so that setData and setCallback can be chained.
     */
    public ServicePriceListAdapter setData(ArrayList<ServicePriceBean.DatasBean.ProductInfo.PriceEntity> list) {
        this.mData = list;
        return this;
    }

    public ServicePriceListAdapter setCallback(ClickElementCallback callback){
        this.mCallback = callback;
        return this;
    }

}
