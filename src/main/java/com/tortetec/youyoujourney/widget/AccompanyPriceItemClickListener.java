/*
 * Click handler tied to one AccompanyPriceItem; it passes a click on to that item's listener as a
 * price change, and does nothing when no listener is set.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class AccompanyPriceItemClickListener implements View.OnClickListener {

    final AccompanyPriceItem item;

    AccompanyPriceItemClickListener(AccompanyPriceItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        if (item.listener != null) {
            item.listener.onPriceItemChanged(item);
        }
    }
}
