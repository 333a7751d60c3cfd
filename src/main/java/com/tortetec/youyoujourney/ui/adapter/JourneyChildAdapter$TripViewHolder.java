/*
 * Holds the views of one row in the trip layout, which JourneyChildAdapter creates for view type
 * 17696 and fills in bindTripViewHolder. Each @Bind field names the id its view is found under,
 * and the constructor hands the row view to ButterKnife.bind, which fills all eleven fields before
 * the adapter uses the holder.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.FollowLayout;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

public class JourneyChildAdapter$TripViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.fl_icon)
    FrameLayout flIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_desc)
    TextView tvUserDesc;
    @Bind(R.id.tv_follow)
    FollowLayout tvFollow;
    @Bind(R.id.sexLayout)
    SexAndAgeLayout sexLayout;
    @Bind(R.id.rl_item_lc_top)
    RelativeLayout rlItemLcTop;
    @Bind(R.id.ivItemLcMidImg)
    RecyclableImageView ivItemLcMidImg;
    @Bind(R.id.journeyState_lc)
    TextView journeyStateLc;
    @Bind(R.id.tv_item_lc_mid_title)
    TextView tvItemLcMidTitle;
    @Bind(R.id.fl_item_lc_mid_img)
    FrameLayout flItemLcMidImg;

    public JourneyChildAdapter$TripViewHolder(View inflate) {
        super(inflate);
        // Runs once per holder, so each later rebind of a recycled row reuses these same field
        // references.
        ButterKnife.bind(this, inflate);
    }
}
