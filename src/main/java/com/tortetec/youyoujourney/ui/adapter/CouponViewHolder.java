/*
 * Holds the views of one coupon row, each looked up once by id when the holder is created, so
 * CouponAdapter.bindCoupon can fill them on every bind without repeating the lookups.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class CouponViewHolder extends RecyclerView.ViewHolder {

    final CouponAdapter adapter;
    RelativeLayout container;
    TextView sumText;
    TextView maxSumText;
    TextView dateText;

    ImageView flagImage;
    ImageView selectedIcon;

    View rootView;

    public CouponViewHolder(CouponAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        rootView = view;
        // The cast requires the coupon_container view in layout_list_coupon to be a
        // RelativeLayout.
        container = (RelativeLayout) view.findViewById(R.id.coupon_container);
        sumText = (TextView) view.findViewById(R.id.coupon_sum);
        maxSumText = (TextView) view.findViewById(R.id.tv_discount_max_sum);
        dateText = (TextView) view.findViewById(R.id.tv_discount_date);
        flagImage = (ImageView) view.findViewById(R.id.coupon_flag);
        selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
    }

}
