/*
 * Callback that receives the index of a checked item.
 */
package com.tortetec.youyoujourney.widget;

public interface CheckItemListener {
    void onCheckItem(int index);
}
