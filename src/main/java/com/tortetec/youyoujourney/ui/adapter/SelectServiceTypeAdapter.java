/*
 * Shows one row per service type, tracks a selected one and reports taps to a callback. The
 * selection lives both in each entry's selected flag and in selectedPosition: setSelected clears
 * the old entry's flag, sets the new one and redraws, while bindSelectViewHolder also adopts any
 * entry that arrives already flagged. setTypes and setListener return the adapter so they can be
 * chained.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.HomeBean;

import java.util.ArrayList;

public class SelectServiceTypeAdapter extends RecyclerView.Adapter {
    private ArrayList<HomeBean.DatasBean.TypelistBean> types = new ArrayList<>();
    /**
     * -1 means no entry has been recorded yet, so setSelected has nothing to clear.
     */
    private int selectedPosition = -1;
    ServiceTypeCallback listener;

    void setSelected(int position) {
        // Clearing the previous flag first means a tap on position 3 after position 1 leaves entry
        // 1 unflagged and entry 3 flagged.
        if (selectedPosition != -1) {
            types.get(selectedPosition).selected = false;
        }
        selectedPosition = position;
        types.get(position).selected = true;
        notifyDataSetChanged();

    }

    public SelectServiceTypeAdapter setTypes(ArrayList<HomeBean.DatasBean.TypelistBean> types) {
        // Replaces the list by reference without redrawing and without resetting selectedPosition.
        this.types = types;
        return this;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectViewHolder(parent, viewType);
    }

    public SelectServiceTypeAdapter$SelectViewHolder createSelectViewHolder(ViewGroup parent, int viewType) {
        return new SelectServiceTypeAdapter$SelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_layout, parent, false));
    }

    public SelectServiceTypeAdapter setListener(ServiceTypeCallback listener) {
        this.listener = listener;
        return this;
    }

    public void bindSelectViewHolder(SelectServiceTypeAdapter$SelectViewHolder holder, int position) {
        HomeBean.DatasBean.TypelistBean type = types.get(position);
        holder.tvType.setText(type.typename);
        holder.tvType.setSelected(type.selected);
        // Adopting a pre-flagged entry here lets a later tap clear its flag; its position is only
        // known once that row is bound.
        if (type.selected) {
            selectedPosition = position;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs after the flag update and receives the entry's producttype,
                // not its position.
                setSelected(position);
                if (listener != null) {
                    listener.OnItemClick(type.producttype);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectViewHolder((SelectServiceTypeAdapter$SelectViewHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        return types.size();
    }

}
