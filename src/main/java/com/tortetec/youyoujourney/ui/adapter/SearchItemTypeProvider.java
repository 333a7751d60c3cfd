/*
 * Supplies view type and layout to UserSearchAdapter: every item gets the one type fixed at
 * construction whatever its position, and getLayoutId maps 0 to item2_found_fish and 1 or 2 to
 * item_found_fish.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.BaseSearchBeanList.SearchBean;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;

class SearchItemTypeProvider implements MultiViewSupport<SearchBean> {

    final int type;

    SearchItemTypeProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType(int position, SearchBean item) {
        return type;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item2_found_fish;
            case 1:
            case 2:
                return R.layout.item_found_fish;
        }
        // View types other than 0, 1 and 2 fall through to 0 here.
        return 0;
    }
}
