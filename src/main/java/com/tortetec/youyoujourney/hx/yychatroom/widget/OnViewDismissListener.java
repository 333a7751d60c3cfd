/*
 * Callback fired by PhotoView on ACTION_UP; dx and dy are offsets from the touch-down point.
 */
package com.tortetec.youyoujourney.hx.yychatroom.widget;

import android.view.View;

/**
 * PhotoView 在未放大时被上下拖动松手后回调（用于关闭大图），参数为拖动距离。
 */
public interface OnViewDismissListener {
    void onViewDismiss(View view, float dx, float dy);
}
