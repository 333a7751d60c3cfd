/*
 * Lists cities in a recycler with two row kinds chosen by CityViewTypeProvider: city rows that
 * show a selected marker, and a search row. A click on a city row goes to CityClickListener, which
 * flips the entity's isChoose flag, and checkSupport later gathers every chosen city into AreaBean
 * objects.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.UserServicePlaceBean.CitylistEntity;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.AppUtils;

import java.util.HashSet;

public class CityChooseAdapter extends MultiViewRecyclerAdapter<CitylistEntity> {

    AreaChooseListener listener;

    public CityChooseAdapter(Context ctx)
    {
        super(ctx, new CityViewTypeProvider());
    }

    /**
     * Searches the items in order for a match on the city code desti. It returns 0 when no item
     * matches, so an unknown city maps to the first row.
     */
    int indexOfCity(CitylistEntity city){
        int res = 0;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if(city.desti.equals(items.get(i).desti)) {
                res = i;
                break;
            }
        }
        return res;
    }

    /**
     * Builds a new set with one AreaBean for each city whose isChoose is true, and fills in only
     * the code and the name.
     */
    public HashSet<AreaBean> checkSupport(){
        HashSet<AreaBean> areas = new HashSet<>();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            CitylistEntity city = items.get(i);
            if(city.isChoose){
                AreaBean areaBean = new AreaBean();
                areaBean.areaCode = city.desti;
                areaBean.areaName = city.destiname;
                areas.add(areaBean);
            }
        }
        return areas;
    }

    @Override
    protected void onBindItem(RecyclerViewHolder holder, CitylistEntity item, int position) {
        // View type 1 is a city row. Any other type is bound as the search row with its fixed
        // label.
        if(holder.getItemViewType() == 1){
            holder.setText2(R.id.tv_city,item.destiname);
            holder.setVisible(R.id.iv_selected,item.isChoose);
            holder.setItemClickListener(new CityClickListener(this, item));
        }else{
            holder.setText2(R.id.location_btn,AppUtils.getStringRes(R.string.place_search));
        }
    }

    public void setListener(AreaChooseListener listener) {
        this.listener = listener;
    }
}
