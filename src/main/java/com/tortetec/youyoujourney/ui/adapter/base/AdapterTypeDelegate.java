/*
 * Maps search result items to view types and view types to layouts for a SearchResultAdapter. Item
 * types come from the adapter's getViewType. The layout switch picks the type3, type4 or type1
 * resource and falls back to the adapter's default layout for any other id.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import com.tortetec.youyoujourney.R;

/**
 * 搜索结果适配器默认的多视图支持
 *
 */
class AdapterTypeDelegate implements MultiViewSupport {
    final SearchResultAdapter adapter;

    /**
     * 构造函数
     * @param adapter
     */
    AdapterTypeDelegate(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 获取项视图类型
     * @param position
     * @param vo
     * @return
     */
    @Override
    public int getItemViewType(int position, Object vo) {
        return adapter.getViewType(vo);
    }

    /**
     * 获取布局id号
     * @param viewId
     * @return
     */
    @Override
    public int getLayoutId(int viewId) {
        int layoutId;
        // Type 0, which getItemType returns unless overridden, reaches the else branch, so with
        // the default getDefaultLayoutId it also inflates item_search_result_type1.
        if (viewId == 3){
            layoutId = R.layout.item_search_result_type3;
        } else if (viewId == 4){
            layoutId = R.layout.item_search_result_type4;
        } else if (viewId == 1) {
            layoutId = R.layout.item_search_result_type1;
        } else {
            layoutId = adapter.getDefaultLayoutId();
        }
        return layoutId;
    }
}
