/*
 * Holds the views of one guide row for ServiceGuideAdapter, looked up once so each bind can reuse
 * them. Lookups happen only for view type 0, the only type the adapter creates. For any other
 * type, every view field stays null.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

public class GuideViewHolder
        extends RecyclerView.ViewHolder {
    final ServiceGuideAdapter adapter;
    ImageView avatar;
    TextView nameView;
    SexAndAgeLayout sexAgeLayout;
    TextView scoreView;
    TextView briefView;
    TextView typeView;

    public GuideViewHolder(ServiceGuideAdapter adapter, int viewType, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The ids must exist in guide_item, the layout the adapter inflates for type 0.
        switch (viewType) {
            case 0:
                avatar = ((ImageView) itemView.findViewById(R.id.product_detail_user_head_img));
                nameView = ((TextView) itemView.findViewById(R.id.user_namne));
                sexAgeLayout = ((SexAndAgeLayout) itemView.findViewById(R.id.item_sex));
                scoreView = ((TextView) itemView.findViewById(R.id.item_detail));
                briefView = ((TextView) itemView.findViewById(R.id.user_sign));
                typeView = ((TextView) itemView.findViewById(R.id.item_guide_type));
                break;
        }
    }
}
