/*
 * Handles a tap on a city list row. It reads the tapped CityItem from the list's adapter and, when
 * both its area code and area name are non-empty, passes them to the destination activity's
 * finishWithArea.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tortetec.youyoujourney.user.location.CityItem;

class DestinationItemClickListener implements AdapterView.OnItemClickListener
{
    final DestinationActivity activity;

    DestinationItemClickListener(DestinationActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CityItem item = ((CityItem)parent.getAdapter().getItem(position));
        if (item != null) {
            String provinceName = item.getAreaCode();
            String cityName = item.getAreaName();
            // A null item, or an empty code or name, leaves the tap with no effect.
            if (!TextUtils.isEmpty(provinceName)) {
                if (!TextUtils.isEmpty(cityName)) {
                    this.activity.finishWithArea(provinceName, cityName);
                }
            }
        }
    }
}
