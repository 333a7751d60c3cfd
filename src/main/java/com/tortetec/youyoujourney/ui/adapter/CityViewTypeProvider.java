/*
 * Tells the multi-view adapter which row kind each city uses, taking the type straight from the
 * entity's type field. Type 1 maps to the city row layout and every other type maps to the search
 * layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserServicePlaceBean.CitylistEntity;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;

class CityViewTypeProvider implements MultiViewSupport {
    @Override
    public int getItemViewType(int position, Object cityBean) {
        return getItemType(position, (CitylistEntity) cityBean);
    }

    public int getItemType(int position, CitylistEntity cityBean) {
        return cityBean.type;
    }

    @Override
    public int getLayoutId(int viewType) {
        if(viewType==1){
            return R.layout.item_city_list;
        }else{
            return R.layout.item_city_search;
        }
    }
}
