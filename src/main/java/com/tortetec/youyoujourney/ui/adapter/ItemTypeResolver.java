/*
 * Tells the journey adapter which layout each row uses. The view type is the bean's own itemType:
 * 1 maps to the add-journey row, 3 to a normal travel row, and every other value to the year
 * header layout.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.NewTravelBean;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;

final class ItemTypeResolver
    implements MultiViewSupport<NewTravelBean>
{
    public int getItemViewType(int position, NewTravelBean item) {
        return item.itemType;
    }

    public int getLayoutId(int itemType) {
        switch(itemType){
            case 1:
                return R.layout.item_user_journey_add;
            case 3:
                return R.layout.item_user_journey_normal;
        }
        return R.layout.item_user_journey_year;
    }

    ItemTypeResolver()
    {
    }
}
