/*
 * A BaseView that receives the current city, the whole HomeBean and the ad bean through separate
 * calls.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

public interface HomeView extends BaseView {

    /**
     * The city id comes before the city name.
     */
    void setNewLocation(String cytId, String cytName);

    void setHomeBean(HomeBean homeBean);

    void setAdBean(DdrAdBean ads);

    /**
     * 城市定位刷新
     */
    public void setRefreshDefaultCity();
}
