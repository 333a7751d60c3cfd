/*
 * Holds a travel section row with a container, an empty hint, two TravelLayout cards, a look-more
 * label and area, and a publish button.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.TravelLayout;

class UserDetailInfoAdapter$TravelViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.llHaveTravel)
    LinearLayout llHaveTravel;
    @Bind(R.id.tvNoTravel)
    TextView tvNoTravel;
    @Bind(R.id.tvLookMoreRight)
    TextView tvLookMoreRight;
    @Bind(R.id.travelLayoutLeft)
    TravelLayout travelLayoutLeft;
    @Bind(R.id.travelLayoutRight)
    TravelLayout travelLayoutRight;
    @Bind(R.id.rlLookMoreTravel)
    RelativeLayout rlLookMoreTravel;
    @Bind(R.id.btnPublishTravel)
    Button btnPublishTravel;

    /**
     * The constructor only passes the view to the superclass and does not call ButterKnife.bind.
     * The annotated fields stay null until a binder, such as the matching ViewBinder, runs on this
     * holder.
     */
    protected UserDetailInfoAdapter$TravelViewHolder(View itemView) {
        super(itemView);
    }
}
