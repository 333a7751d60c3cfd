package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 侧滑菜单：SwipeItemTouchListener 通过它找到手指下的 item 及其菜单宽度
 */
public interface ItemPositionCallback {

    /**
     * item 根布局对应的 ViewHolder
     */
    RecyclerView.ViewHolder wrapViewHolder(View view);

    /**
     * 坐标下的 item 根布局，没有时为 null
     */
    View findChildViewUnder(float x, float y);

    /**
     * 菜单（item 第二个子 View）的宽度，0 或负数表示没有菜单
     */
    int getSecondChildWidth(RecyclerView.ViewHolder childHolder);
}
