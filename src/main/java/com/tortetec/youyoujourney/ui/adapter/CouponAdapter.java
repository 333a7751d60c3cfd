/*
 * Binds a list of coupon entries to RecyclerView rows for choosing a coupon. onCreateViewHolder
 * inflates a CouponViewHolder, and onBindViewHolder attaches a CouponClickListener carrying the
 * row position before filling the row from the coupon at that position. bindCoupon stores the
 * coupon as the row's tag, and the click listener later reads it back and hands it to the
 * CouponClickCallback given to setClickListener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DiscountBean.CouponlistEntity;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;

/**
 * 优惠券界面, 选择优惠券。
 */

public class CouponAdapter extends BaseListAdapter {

    private final Context context;
    /**
     * Same list given to the base class; bindHolder indexes it directly by position.
     */
    private final List<CouponlistEntity> coupons;
    /**
     * Package-visible so CouponClickListener can call it; it stays null until setClickListener is
     * called.
     */
    CouponClickCallback clickListener;

    public CouponAdapter(Context context, List coupons) {
        super(context, coupons);
        this.context = context;
        this.coupons = coupons;
    }

    private void bindCoupon(CouponViewHolder holder, CouponlistEntity coupon) {
        // A null entry returns before any view is touched, so the recycled row keeps whatever it
        // last showed, including its old tag.
        if (coupon == null)return;

        // CouponClickListener reads the coupon back from this tag when the row is tapped.
        holder.itemView.setTag(coupon);
        holder.sumText.setText(coupon.sum);
        String maxsumPrefix = context.getString(R.string.ztext_3_73);
        String maxsumSuffix = context.getString(R.string.ztext_3_71);
        // maxsum sits between two string resources, e.g. "100" gives maxsumPrefix + "100" +
        // maxsumSuffix; a null maxsum shows as "null".
        String maxsum = maxsumPrefix + coupon.maxsum + maxsumSuffix;
        holder.maxSumText.setText(String.valueOf(maxsum));

        String startDate = CommonUtils.formatDate(coupon.startdate);
        String endDate = CommonUtils.formatDate(coupon.enddate);
        // The validity line joins a prefix resource, the formatted start date, a separator
        // resource and the formatted end date, in that order.
        String useTime = context.getString(R.string.ztext_3_72) + startDate + context.getString(R.string.ztext_tag_4) + endDate;
        holder.dateText.setText(String.valueOf(useTime));

        // GONE rather than INVISIBLE, so an unselected coupon takes no space for the icon.
        holder.selectedIcon.setVisibility(coupon.isSelected ? View.VISIBLE : View.GONE);

        // Flag 0 shows the not-used card with a plain white flag image, 1 the used stamp and 2 the
        // out-of-date stamp; any other value changes neither view, so a recycled row keeps its
        // previous background and flag.
        switch (CommonUtils.parseIntSafe(coupon.flag)) {
            case 0:
                holder.container.setBackgroundResource(R.drawable.ic_card_not_use);
                holder.flagImage.setImageDrawable(new ColorDrawable(Color.WHITE));
                break;
            case 1:
                holder.container.setBackgroundResource(R.drawable.ic_card_bg);
                holder.flagImage.setImageResource(R.drawable.ic_card_used);
                break;
            case 2:
                holder.container.setBackgroundResource(R.drawable.ic_card_bg);
                holder.flagImage.setImageResource(R.drawable.ic_card_outdate);
                break;
        }
    }

    public CouponViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params from the row XML are not applied to the
        // root.
        View view = View.inflate(context, R.layout.layout_list_coupon, null);
        return new CouponViewHolder(this, view);
    }

    public void setClickListener(CouponClickCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void bindHolder(CouponViewHolder holder, int position) {
        final int pos = position;
        // A new listener is made on each bind with the current position, so a recycled row reports
        // its latest position when tapped.
        holder.itemView.setOnClickListener(new CouponClickListener(this, pos));
        CouponlistEntity coupon = coupons.get(pos);
        bindCoupon(holder, coupon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CouponViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
