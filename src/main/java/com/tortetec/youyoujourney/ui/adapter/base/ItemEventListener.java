package com.tortetec.youyoujourney.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * 事件响应监听接口
 */
public interface ItemEventListener<T> {

    /**
     * 项点击事件的响应函数
     *
     * @param parent    父类Container容器
     * @param view      当前点击项视图
     * @param item      当前点击项数据对象
     * @param index     当前点击项数据集合Adapter中的位
     * @param viewType  视图的类型，即视图不同的的类型标志Id
     */
    void onItemClick(ViewGroup parent, View view, T item, int index, int viewType);

    /**
     * 项长按事件的响应函数
     * @param parent            父类Container容器
     * @param view              当前响应项的视图View
     * @param item              当前响应项的数据对象
     * @param position          当前响应项的数据集合Adapter中的位置
     * @param viewType          响应项的多视图类型，多视图的类型标志Id
     * @return boolean          事件响应结果，true或false
     */
    boolean onItemLongClick(ViewGroup parent, View view, T item, int position, int viewType);
}
