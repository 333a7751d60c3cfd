/*
 * Lists destination sections, one row per title, each showing a heading and a nested list of the
 * destinations mapped to that title. setDestinations supplies the ordered titles and the
 * title-to-destinations map, and binding reads both by position, so the two must agree. The first
 * three positions become three-column grids with fixed headings from string resources, later
 * positions become vertical lists, and every nested adapter receives the click listener held at
 * bind time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.DestinationListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeDestinationAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<String> titles = new ArrayList<>();
    private Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> destinationMap;
    private OnDestinationClickListener itemListener;

    /**
     * Ignores viewType: both row types inflate the same layout, and the type only keeps grid rows
     * and list rows in separate recycling pools.
     */
    public DestinationViewHolder createDestinationHolder(ViewGroup parent, int viewType) {
        return new DestinationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_destionation_item_cotent, parent, false));
    }

    /**
     * Returns this for chaining; the listener is handed to child adapters when a row binds, so
     * rows bound earlier keep the listener they had.
     */
    public HomeDestinationAdapter setItemListener(OnDestinationClickListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    public void bindDestinationHolder(DestinationViewHolder holder, int position) {
        String title = titles.get(position);
        holder.tvItemTitle.setText(title);
        holder.itemView.setTag(title);
        // Nested scrolling is off so the inner list does not take part in the outer list's
        // scrolling.
        holder.recyclerView.setNestedScrollingEnabled(false);
        // The lookup uses the entry from titles even for the first three rows, whose shown heading
        // and tag are replaced below; e.g. position 1 shows the hot-cities string but lists the
        // destinations stored under titles.get(1).
        List<DestinationListBean.DatasEntity.DestlistEntity> list = destinationMap.get(title);
        switch (getItemViewType(position)) {
            case 0x1040:
                if (position == 0) {
                    holder.tvItemTitle.setText(R.string.main_cities);
                    holder.itemView.setTag(holder.itemView.getContext().getResources().getString(R.string.main_cities));
                } else if (position == 1) {
                    holder.tvItemTitle.setText(R.string.hot_cities);
                    holder.itemView.setTag(holder.itemView.getContext().getResources().getString(R.string.hot_cities));
                } else {
                    holder.tvItemTitle.setText(R.string.index_cities);
                    holder.itemView.setTag(holder.itemView.getContext().getResources().getString(R.string.index_cities));
                }
                holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false));
                holder.recyclerView.setAdapter(new HeadHomeDestinationAdapter(list).setListener(itemListener));
                break;
            default:
                holder.recyclerView.setPadding(0, 0, 0, 0);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                holder.recyclerView.setAdapter(new CommonHomeChildAdapter(list).setListener(itemListener));
                break;
        }

    }

    /**
     * Replaces both the titles and the map, then reports titles.size() rows as inserted from
     * position 0.
     */
    public void setDestinations(ArrayList<String> titles, Map<String, List<DestinationListBean.DatasEntity.DestlistEntity>> destinationMap) {
        this.destinationMap = destinationMap;
        this.titles = titles;
        notifyItemRangeInserted(0, titles.size());
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    // the first three rows are grid sections, the rest are plain lists
    @Override
    public int getItemViewType(int position) {
        int type;
        switch (position) {
            case 0:
            case 1:
            case 2:
                type = 0x1040;
                break;
            default:
                type = 0x1041;
                break;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindDestinationHolder((DestinationViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createDestinationHolder(parent, viewType);
    }

    public static class DestinationViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_title)
        TextView tvItemTitle;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public DestinationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
