/*
 * Shows a list of products, each with a photo, name and price. BaseListAdapter holds the item
 * list. onCreateViewHolder inflates item_other_publish and caches its three views in a
 * ProductHolder, and onBindViewHolder fills them from the item at that position.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.JourneyListInfoBean.DatasEntity.ProdslistEntity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.List;

/**
 * 其他人发布的该行程服务列表：主图、名称、价格
 */
public class OtherPublishAdapter extends BaseListAdapter<ProdslistEntity, OtherPublishAdapter.ProductHolder> {

    /**
     * Created once from the constructor's context and reused for every inflate.
     */
    private LayoutInflater inflater;

    public OtherPublishAdapter(Context context, List<ProdslistEntity> items) {
        super(context, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        return new ProductHolder(inflater.inflate(R.layout.item_other_publish, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProdslistEntity item = items.get(position);
        holder.tvName.setText(item.productname);
        // The yuan sign is prefixed to the price as it stands, so a price of 128 shows as ￥128.
        holder.tvPrice.setText("￥" + item.price);
        ImageLoader2.loadImage(item.mainphoto, holder.ivPhoto);
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvName;
        TextView tvPrice;

        ProductHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_other_publish_photo);
            tvName = (TextView) itemView.findViewById(R.id.tv_other_publish_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_other_publish_price);
        }
    }
}
