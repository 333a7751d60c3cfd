/*
 * Feeds a BaseAdapter-backed list of Baidu map search results (PoiInfo) and marks at most one of
 * them as selected. The list is held by reference and changed in place by clear, addPoiToTop and
 * addAll, each of which calls notifyDataSetChanged so the list redraws. getView reuses row views
 * through the holder in their tag, fills name and address, and shows the marker image only on the
 * row whose position equals selectedPosition.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortetec.youyoujourney.R;

import java.util.List;

public class LocationPoiAdapter extends BaseAdapter {

    private List<PoiInfo> pois;
    /**
     * -1 means no row shows the marker, since no position equals it.
     */
    private int selectedPosition = -1;

    public LocationPoiAdapter(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too; selectedPosition
     * keeps its value.
     */
    public void clear() {
        pois.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Inserting at 0 shifts every other entry down by one, and the marker moves to the new entry.
     */
    public void addPoiToTop(PoiInfo poi) {
        pois.add(0, poi);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void addAll(List<PoiInfo> list) {
        pois.addAll(list);
        notifyDataSetChanged();
    }

    public PoiInfo getPoi(int position) {
        return pois.get(position);
    }

    public List<PoiInfo> getPois() {
        return pois;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return pois == null ? 0 : pois.size();
    }

    @Override
    public Object getItem(int position) {
        return getPoi(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationPoiAdapter$ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout attributes are not resolved
            // against the list.
            convertView = View.inflate(parent.getContext(), R.layout.item_location_poi, null);
            holder = new LocationPoiAdapter$ViewHolder(convertView);
        } else {
            holder = (LocationPoiAdapter$ViewHolder) convertView.getTag();
        }
        PoiInfo info = getPoi(position);
        holder.tv_name.setText(info.name);
        holder.tv_location.setText(info.address);
        // GONE rather than INVISIBLE lets unmarked rows lay out without the marker's space.
        holder.iv.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
