package com.tortetec.youyoujourney.ui.adapter.base;

/** 多视图的支持辅助接口类
 * 
 *
 */
public interface MultiViewSupport<T> {

    /**
     * 获取项视图类型
     * @param position 项的位置
     * @param item 项列表数据对象
     * @return 项视图类型
     */
    abstract int getItemViewType(int position, T item);

    /**
     * 获取项视图布局ID
     * @param viewType 项视图的类型
     */
    abstract int getLayoutId(int viewType);
}
