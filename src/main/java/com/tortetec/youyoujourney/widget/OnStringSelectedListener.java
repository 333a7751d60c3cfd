/*
 * Callback that receives a selected string value.
 */
package com.tortetec.youyoujourney.widget;

public interface OnStringSelectedListener {

    void onStringSelected(String stringValue );

}
