/*
 * List adapter that shows each destination entry's area name in a single TextView. Rows are
 * recycled, with an AreaViewHolder stored as the view tag, and are read from items3, the list
 * reference handed to the constructor.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseListAdapter;
import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.List;

public class AreaAdapter extends BaseListAdapter<DestinationHotBean.DatasEntity.DestlistEntity> {
    private List<DestinationHotBean.DatasEntity.DestlistEntity> items3;

    public AreaAdapter(List<DestinationHotBean.DatasEntity.DestlistEntity> data) {
        super(data);
        this.items3 = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        // A row is inflated only when there is none to reuse; otherwise the holder in its tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            convertView = AppUtils.inflateView(R.layout.item_area);
            holder = new AreaViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_area_name);
            convertView.setTag(holder);
        }
        else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        DestinationHotBean.DatasEntity.DestlistEntity entity = items3.get(position);
        holder.nameView.setText(entity.areaname);
        return convertView;
    }
}
