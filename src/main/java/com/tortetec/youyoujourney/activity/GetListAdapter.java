/*
 * Backs the GetListDataActivity list: count and items are read live from the activity's items
 * field, and each row view comes from a DataAdapter the activity supplies. Since items is read on
 * every call, replacing or appending to it and then calling notifyDataSetChanged is enough to
 * redraw.
 */
package com.tortetec.youyoujourney.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortetec.youyoujourney.base.DataAdapter;

/**
 * GetListDataActivity 的列表适配器：条目来自页面的 items，条目视图交给页面 createAdapter() 提供的 DataAdapter
 */
class GetListAdapter extends BaseAdapter {

    final GetListDataActivity<?> activity;
    private DataAdapter dataAdapter;

    GetListAdapter(GetListDataActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null items list counts as empty, so the list shows no rows until items is set.
        return activity.items == null ? 0 : activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes when rows are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 第一次取条目视图时向页面要 DataAdapter
        if (dataAdapter == null) {
            // Created lazily so createAdapter runs once per adapter, on the first getView, not at
            // construction.
            dataAdapter = activity.createAdapter();
        }
        return dataAdapter.getView(position, convertView, parent);
    }
}
