/*
 * Forwards a click on a row's item view to the adapter's itemListener, passing the row's current
 * adapter position, its item and the view type the holder was created for.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.uitls.CommonUtils;

/**
 * 点击事件监听类
 *
 */
class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter; //适配器对象
    final RecyclerViewHolder holder; // 项视图Holder
    final ViewGroup parent; // 父视图
    final int viewType; // 视图类型

    /**
     * 构造函数
     * @param adapter
     * @param holder
     * @param parent
     * @param viewType
     */
    ItemClickListener(BaseRecyclerAdapter adapter, RecyclerViewHolder holder, ViewGroup parent, int viewType) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.viewType = viewType;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the holder was created still
        // receives clicks; with none set, the click is ignored.
        if (CommonUtils.isNotNull(adapter.itemListener)) {
            int adapterPosition = holder.getAdapterPosition();
            adapter.itemListener.onItemClick(parent, v, adapter.getItem(adapterPosition),
                    adapterPosition, viewType);
        }
    }
}
