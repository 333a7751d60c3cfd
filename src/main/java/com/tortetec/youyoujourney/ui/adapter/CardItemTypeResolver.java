/*
 * Gives the multi-view adapter each card item's view type and the layout for that type.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CardListBean;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;

/**
 * 约束View类别
 */
class CardItemTypeResolver implements MultiViewSupport<CardListBean.CardlistEntity> {

    /**
     * The type comes straight from the entity's localType; position is ignored.
     */
    @Override
    public int getItemViewType(int position, CardListBean.CardlistEntity item) {
        return item.localType;
    }

    /**
     * Types 1 and 2 have their own layouts, and every other value, 3 included, falls back to the
     * shared other layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        int layoutRes;
        if (viewType == 1) {
            layoutRes = R.layout.item_card_list_type1;
        } else if (viewType == 2) {
            layoutRes = R.layout.item_card_list_type2;
        } else {
            layoutRes = R.layout.item_card_list_other;
        }

        return layoutRes;
    }

}
