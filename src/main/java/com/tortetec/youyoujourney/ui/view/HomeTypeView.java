/*
 * A BaseView fed with the home data's type list and a new location.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.ArrayList;

/**
 * 首页加载Mvp
 */

public interface HomeTypeView extends BaseView {

    /**
     * Takes the type list entries nested inside HomeBean's data.
     */
    void setloadProTypeBeans(ArrayList<HomeBean.DatasBean.TypelistBean> prodTypeBeans);

    void setNewLoaction(String cityId, String provice);
}
