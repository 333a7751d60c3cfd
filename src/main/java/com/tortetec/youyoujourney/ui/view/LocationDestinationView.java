package com.tortetec.youyoujourney.ui.view;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.DestinationHotBean;
import com.tortetec.youyoujourney.domain.DestinationListBean;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.user.location.CityItem;

import java.util.List;

/**
 * Extends BaseView. showDestinations gets the hot list and the full list in one call, typed as
 * entities from two different beans. Location loading has its own show and hide pair, separate
 * from any list loading.
 */
public interface LocationDestinationView extends BaseView{
    /**
     * show user city
     * @param data    cityitem list data
     */
    void showCities(List<CityItem> data);

    /**
     * show hot city
     * @param hots     hot data
     * @param datas     content data
     */
    void showDestinations(List<DestinationHotBean.DatasEntity.DestlistEntity> hots,
                          List<DestinationListBean.DatasEntity.DestlistEntity> datas);

    /**
     * show location anim loading
     */
    void showLocationLoading();

    /**
     * hide location anim loading
     */
    void hideLocationLoading();

    /**
     * get location intent
     * @return  intent
     */
    Intent getLocationIntent();
}
