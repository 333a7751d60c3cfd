/*
 * Holds the five views of one row in the normal product layout, which JourneyChildAdapter inflates
 * for view type 0 and fills in bindViewHolder. ButterKnife.bind in the constructor sets every
 * @Bind field from the row view, so the fields are ready as soon as the holder exists.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class JourneyChildAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_product_cover)
    RecyclableImageView ivProductCover;
    @Bind(R.id.tv_product_price)
    TextView tvProductPrice;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;

    public JourneyChildAdapter$ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }


}
