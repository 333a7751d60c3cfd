/*
 * Maps a tap in the hot-destination list to the entry at the same position in
 * DestinationActivity.hotCities, then finishes the activity with that entry's area code and name.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tortetec.youyoujourney.domain.DestinationHotBean;

/**
 * 点击热门目的地：带着它的编码和名字关闭选择界面
 */
class HotCityItemClickListener implements AdapterView.OnItemClickListener {
    final DestinationActivity activity;

    HotCityItemClickListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps made before hotCities is loaded, or at a position beyond its size.
        if (activity.hotCities == null || position >= activity.hotCities.size()) {
            return;
        }
        DestinationHotBean.DatasEntity.DestlistEntity entity = activity.hotCities.get(position);
        activity.finishWithArea(entity.areacode, entity.areaname);
    }
}
