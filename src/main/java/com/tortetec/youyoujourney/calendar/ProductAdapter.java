/*
 * Lists calendar products in a RecyclerView, each showing its image, type names, name and starting
 * price, and forwards taps as product ids to the ProductClickCallback. setProducts replaces the
 * list and addProducts appends to it, and both send range notifications rather than a full
 * refresh.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Priority;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.CalendarProductBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductViewHolder>{

    /**
     * ProductClickListener reads this at tap time, so it may be set after rows are bound.
     */
    ProductClickCallback clickListener;
    private int oldSize;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    private List<CalendarProductBean.DatasBean.ProdlistBean> products = new ArrayList<>();

    private final Context context;

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.product_calendar_item_layout, parent, false);

        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // With an empty list, the holder shows its progress bar instead of the product content.
        if (!products.isEmpty()) {
            holder.progressBar.setVisibility(View.GONE);
            holder.container.setVisibility(View.VISIBLE);
            CalendarProductBean.DatasBean.ProdlistBean bean = products.get(position);
            // The image URL is the server base URL, then the attachment path, then the product's
            // mainphoto; it loads at low priority with a placeholder.
            ImageLoader2.loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user" + bean.mainphoto, holder.imageView,
                    R.drawable.default_loading_icon, Priority.LOW);
            StringBuilder sb = new StringBuilder();
            for (CalendarProductBean.DatasBean.ProdlistBean.TypeBean type : bean.type) {
                // Each type name is followed by a space, so two types give "A B " with a trailing
                // space.
                sb.append(type.name).append(" ");
            }
            holder.typeView.setText(sb.toString());
            holder.nameView.setText(bean.productname);
            holder.priceView.setText("￥" + CommonUtils.trimAfterDot(bean.adultprice) + "起");
            holder.itemView.setOnClickListener(new ProductClickListener(this, bean));
        } else {
            /* set progress bar visible */
            holder.container.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }


    public void setClickListener(ProductClickCallback listener) {
        this.clickListener = listener;
    }

    /**
     * Replaces the content; 10 old and 6 new items notify removal of positions 0 to 9, then
     * insertion of 0 to 5.
     */
    public void setProducts(List<CalendarProductBean.DatasBean.ProdlistBean> newProducts) {
        if (!this.products.isEmpty()) {
            this.oldSize = this.products.size();
            this.products.clear();
            this.products.addAll(newProducts);
            notifyItemRangeRemoved(0, oldSize);
            notifyItemRangeInserted(0, this.products.size());
        } else {
            // When the list is empty, the caller's list is adopted as the store itself, so later
            // addProducts calls also add to the caller's list.
            this.products = newProducts;
            notifyItemRangeInserted(0, newProducts.size());
        }
    }

    public void addProducts(List<CalendarProductBean.DatasBean.ProdlistBean> products) {
        int start = this.products.size();
        // Appends after the current end; 6 items plus 4 more notifies insertion of 4 items from
        // position 6.
        this.products.addAll(start, products);
        notifyItemRangeInserted(start, products.size());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
