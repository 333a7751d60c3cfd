/*
 * Callback told which index was selected or deselected; the photo-choose click listeners call it.
 */
package com.tortetec.youyoujourney.widget;

public interface OnIndexChangeListener {

    void onIndexSelected(int index);
    void onIndexDeselected(int index);

}
