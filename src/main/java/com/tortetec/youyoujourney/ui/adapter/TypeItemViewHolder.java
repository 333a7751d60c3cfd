/*
 * Caches the cover, title, date, count and tag views of one item layout, so binding avoids
 * repeated lookups.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TypeItemViewHolder extends RecyclerView.ViewHolder {

    ImageView coverView;
    TextView titleView;
    TextView dateView;
    TextView countView;
    TextView tagView;

    public TypeItemViewHolder(View itemView) {
        super(itemView);
        // The lookups run once per holder, and any id missing from the inflated layout leaves its
        // field null.
        coverView = (ImageView) itemView.findViewById(2131625006);
        titleView = (TextView) itemView.findViewById(2131624241);
        dateView = (TextView) itemView.findViewById(2131625051);
        countView = (TextView) itemView.findViewById(2131624228);
        tagView = (TextView) itemView.findViewById(2131625050);

    }
}
