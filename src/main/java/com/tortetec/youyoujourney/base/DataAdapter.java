package com.tortetec.youyoujourney.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表页面（GetListDataActivity.createAdapter）提供的条目视图：页面的列表适配器把每个条目的视图交给它
 */
public interface DataAdapter {

    /**
     * 第 position 个条目的视图，convertView 可复用
     */
    View getView(int position, View convertView, ViewGroup parent);
}
