/*
 * List adapter for location suggestion strings that also supplies a LocationSearchFilter, created
 * on first use. Rows are inflated once and then reused through a LocationItemViewHolder kept as
 * the view tag.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseListAdapter;

import java.util.List;

class LocationSearchAdapter extends BaseListAdapter<String> implements Filterable {
    /**
     * Shared with LocationSearchFilter, which copies items while holding this lock during
     * filtering.
     */
    final Object lock = new Object();
    final LocationSearchActivity activity;
    private LocationSearchFilter filter;

    public LocationSearchAdapter(LocationSearchActivity activity, List<String> items) {
        super(items);
        this.activity = activity;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and kept, so every later call returns the same filter
        // instance.
        if (filter == null) {
            filter = new LocationSearchFilter(this);
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationItemViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and a
        // holder is created for it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_fragment_recharge_item, parent, false);
            holder = new LocationItemViewHolder(convertView);
        } else {
            holder = (LocationItemViewHolder) convertView.getTag();
        }
        holder.textView.setText(getItem(position));
        return convertView;
    }
}
