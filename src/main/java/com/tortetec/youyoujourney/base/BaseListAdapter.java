/*
 * Adapter base that serves rows from a list it holds by reference and treats a null list as empty.
 * Subclasses supply getView, and changes to items show only after notifyDataSetChanged.
 */
package com.tortetec.youyoujourney.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseListAdapter
 * 集合适配器基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public List<T> items;
    public BaseListAdapter( List<T> list) {
        items = list;
    }
    @Override
    public int getCount() {
        return items == null?0:items.size();
    }
    @Override
    public T getItem(int position) {
        // position must lie in 0..getCount()-1, or List.get throws.
        return items == null?null:items.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
}
