/*
 * Declares the two position-based calls a draggable grid makes on its adapter.
 */
package com.tortetec.youyoujourney.widget.draggirdview;

/**
 * 可拖动网格的适配器回调：拖动时隐藏被拖的格子，经过其他格子时交换两项
 */
public interface DragGridCallback {

    void setHiddenPosition(int position);

    void swapItems(int draggedPosition, int targetPosition);
}
