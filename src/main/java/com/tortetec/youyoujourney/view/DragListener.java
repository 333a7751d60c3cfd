/*
 * Callback that receives the draggable flag view dismissed by a drag.
 */
package com.tortetec.youyoujourney.view;

/**
 * 拖动小红点被拖出范围松手后的回调
 */
public interface DragListener {

    void onDismiss(DraggableFlagView view);
}
