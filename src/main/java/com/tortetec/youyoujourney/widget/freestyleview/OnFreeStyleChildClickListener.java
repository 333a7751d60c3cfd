/*
 * Callback that FreeStyleGridlayout invokes, through FreeStyleChildClickListener, with the clicked
 * child view and its adapter index.
 */
package com.tortetec.youyoujourney.widget.freestyleview;

import android.view.View;

public interface OnFreeStyleChildClickListener {
    /**
     * 当点击gridView中的元素时候的回调
     * @param view 点击的view
     * @param position 当前点击的窗口位置
     * 0-----1-----2
     * |     |     |
     * 3-----4-----5
     * |     |     |
     * 6-----7-----8
     */
    public void onChildClick(View view, int position);

}
