/*
 * Forwards a long press on a row to the adapter's itemListener with the row's current adapter
 * position, item and view type, and reports whether the listener handled it.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.uitls.CommonUtils;

/**
 * 长按监听类
 *
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;  //适配器对象
    final RecyclerViewHolder holder;  //视图Holder对象
    final ViewGroup parent; //父视图
    final int viewType; //视图类型

    /**
     * 构造函数
     * @param adapter
     * @param holder
     * @param parent
     * @param viewType
     */
    ItemLongClickListener(BaseRecyclerAdapter adapter, RecyclerViewHolder holder, ViewGroup parent, int viewType) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.viewType = viewType;
    }
    /**
     * 长按监听的响应函数
     * @param v
     * @return
     */
    @Override
    public boolean onLongClick(View v) {
        // Defaults to false so that without an itemListener the long press is not consumed and the
        // normal click can still follow on release.
        boolean handled = false;
        if (CommonUtils.isNotNull(adapter.itemListener)) {
            int adapterPosition = holder.getAdapterPosition();
            handled = adapter.itemListener.onItemLongClick(parent, v, adapter.getItem(adapterPosition), adapterPosition, viewType);
        }
        return handled;
    }
}
