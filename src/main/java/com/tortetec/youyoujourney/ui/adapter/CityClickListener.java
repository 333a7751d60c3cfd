/*
 * Toggles a city's chosen flag, redraws its row at the index found by matching the city code, and
 * reports the city's code, name and province to the adapter's listener if one is set.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.UserServicePlaceBean.CitylistEntity;

class CityClickListener implements View.OnClickListener {
    final CityChooseAdapter adapter;
    final CitylistEntity entity;

    CityClickListener(CityChooseAdapter cityChooseAdapter, CitylistEntity cityBean) {
        adapter = cityChooseAdapter;
        entity = cityBean;
    }

    @Override
    public void onClick(View v) {
        entity.isChoose = !entity.isChoose;
        adapter.notifyItemChanged(adapter.indexOfCity(entity));
        if (adapter.listener != null)
            adapter.listener.onAreaChosen(entity.desti, entity.destiname,entity.provname);
    }
}
