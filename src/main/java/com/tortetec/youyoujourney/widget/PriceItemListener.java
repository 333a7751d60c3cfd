/*
 * Single-method callback that is handed an AccompanyPriceItem.
 */
package com.tortetec.youyoujourney.widget;

public interface PriceItemListener {

    void onPriceItemChanged(AccompanyPriceItem item);
}
