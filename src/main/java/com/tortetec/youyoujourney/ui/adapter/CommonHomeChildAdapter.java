/*
 * Shows a list of destinations in a RecyclerView, one row per entry showing its area name.
 * onCreateViewHolder inflates the row layout. onBindViewHolder writes the name for a position and
 * attaches a click listener tied to that destination. getItemCount reports the list size, and a
 * null list is treated as empty.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DestinationListBean;

import java.util.List;

public class CommonHomeChildAdapter extends RecyclerView.Adapter<CommonHomeChildAdapter$CommonHomeItemViewHolder> {

    OnDestinationClickListener listener;
    private final List<DestinationListBean.DatasEntity.DestlistEntity> items;

    public CommonHomeChildAdapter(List<DestinationListBean.DatasEntity.DestlistEntity> items) {
        this.items = items;
    }

    /**
     * Returns the adapter itself so the call can be chained where the adapter is handed to a
     * RecyclerView.
     */
    public RecyclerView.Adapter setListener(OnDestinationClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public CommonHomeChildAdapter$CommonHomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it there yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_city_item, parent, false);
        return new CommonHomeChildAdapter$CommonHomeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonHomeChildAdapter$CommonHomeItemViewHolder holder, final int position) {
        if (items != null) {
            final DestinationListBean.DatasEntity.DestlistEntity location = items.get(position);
            holder.tvLocationName.setText(location.areaname);
            holder.itemView.setOnClickListener(new DestinationItemClickListener(this, location));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
