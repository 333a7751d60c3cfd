/*
 * Caches the views of a product row: a progress bar, shown while no products are loaded, and the
 * container with the image, name, type and price views that ProductAdapter fills. The lookups run
 * once per inflated row.
 */
package com.tortetec.youyoujourney.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;

class ProductViewHolder extends RecyclerView.ViewHolder {
    ProgressBar progressBar;
    RelativeLayout container;
    RecyclableImageView imageView;
    TextView nameView;
    TextView typeView;
    TextView priceView;

    public ProductViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        container = (RelativeLayout) itemView.findViewById(R.id.product_container);
        imageView = (RecyclableImageView) itemView.findViewById(R.id.product_image);
        nameView = (TextView) itemView.findViewById(R.id.product_name);
        typeView = (TextView) itemView.findViewById(R.id.product_type);
        priceView = (TextView) itemView.findViewById(R.id.product_price);
    }
}
