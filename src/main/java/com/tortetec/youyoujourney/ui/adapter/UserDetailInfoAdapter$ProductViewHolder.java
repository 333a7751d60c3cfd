/*
 * Holds the product section row, and ButterKnife fills every annotated field in the constructor.
 * The adapter adds one ServiceLayout per type-2 product to llServiceContainer and one
 * UserInfoProductLayout per other product to llJourneyContainer. A list with more than two entries
 * gets a height toggle. Empty sections show a hint or lose their card, depending on whether the
 * viewer owns the profile.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.ProductLayout;

class UserDetailInfoAdapter$ProductViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.product_layout1)
    ProductLayout product_layout1;
    @Bind(R.id.product_layout2)
    ProductLayout product_layout2;
    @Bind(R.id.cvJourneyContainer)
    CardView cvJourneyContainer;
    @Bind(R.id.cvServiceContainer)
    CardView cvServiceContainer;
    @Bind(R.id.llProductContainer)
    LinearLayout llProductContainer;
    @Bind(R.id.llHaveProduct)
    LinearLayout llHaveProduct;
    @Bind(R.id.llServiceContainer)
    LinearLayout llServiceContainer;
    @Bind(R.id.llJourneyContainer)
    LinearLayout llJourneyContainer;
    @Bind(R.id.tvNoService)
    TextView tvNoService;
    @Bind(R.id.ivShowMoreService)
    ImageView ivShowMoreService;
    @Bind(R.id.tvNoProduct)
    TextView tvNoProduct;
    @Bind(R.id.ivShowMoreProduct)
    ImageView ivShowMoreProduct;
    /**
     * rlLookMoreProduct and tvLookMoreRight share ids with the same-named views of other section
     * rows, and each is found within its own inflated row.
     */
    @Bind(R.id.rlLookMoreProduct)
    RelativeLayout rlLookMoreProduct;
    @Bind(R.id.tvLookMoreRight)
    TextView tvLookMoreRight;
    @Bind(R.id.tvJourneyIndexName)
    TextView tvJourneyIndexName;
    @Bind(R.id.tvServiceIndexName)
    TextView tvServiceIndexName;
    @Bind(R.id.btnManagerService)
    Button btnManagerService;
    @Bind(R.id.btnManagerJourney)
    Button btnManagerJourney;

    public UserDetailInfoAdapter$ProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
