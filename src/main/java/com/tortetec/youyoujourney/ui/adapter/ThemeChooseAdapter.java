/*
 * Lists themes in a recycler using the city row layout and keeps the chosen ones in a
 * caller-supplied set of AreaBean objects. In each bean, the theme's producttype is the areaCode
 * and its typename is the areaName. Each row's marker comes from a search of that set, and each
 * click goes to ThemeClickListener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.ThemeBean.TypelistEntity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseThemeActivity2;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;

import java.util.HashSet;

public class ThemeChooseAdapter extends BaseRecyclerAdapter<TypelistEntity> {
    /**
     * This set is shared with the caller: the adapter edits it in place and getSelectedAreas
     * returns the same object.
     */
    HashSet<AreaBean> selectedAreas;
    // "1" allows up to three themes, any other mode a single one
    String chooseMode;

    UserChooseThemeActivity2 activity;

    public ThemeChooseAdapter(UserChooseThemeActivity2 activity,HashSet<AreaBean> selectedAreas,String chooseMode) {
        super(activity, R.layout.item_city_list);
        this.activity = activity;
        this.selectedAreas = selectedAreas;
        this.chooseMode = chooseMode;
    }

    /**
     * Removes the first entry whose areaCode equals the theme's producttype. The removal runs
     * after the loop because removing from a HashSet while iterating it would throw
     * ConcurrentModificationException.
     */
    void removeThemeArea(TypelistEntity item){
        AreaBean thisArea = null;
        for (AreaBean chooseArea : selectedAreas) {
            if(item.producttype.equals(chooseArea.areaCode)){
                thisArea = chooseArea;
                break;
            }
        }
        if(thisArea != null){
            selectedAreas.remove(thisArea);
        }
    }

    boolean isSelected(TypelistEntity item){
        boolean result = false;
        for (AreaBean selectedArea : selectedAreas) {
            if(item.producttype.equals(selectedArea.areaCode)){
                result = true;
                break;
            }
        }
        return result;
    }

    public HashSet<AreaBean> getSelectedAreas() {
        return selectedAreas;
    }

    @Override
    protected void onBindItem(RecyclerViewHolder holder, TypelistEntity item, int position) {
        holder.setText2(R.id.tv_city,item.typename);
        holder.setVisible(R.id.iv_selected,isSelected(item));
        holder.setItemClickListener(new ThemeClickListener(this,item));
    }
}
