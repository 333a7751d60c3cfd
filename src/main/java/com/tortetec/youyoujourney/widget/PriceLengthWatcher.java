/*
 * Caps the price field of an AccompanyPriceItem at four characters. Any change that leaves more
 * than four is cut back to the first four, and the cursor is put at the end.
 */
package com.tortetec.youyoujourney.widget;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class PriceLengthWatcher extends DefalutTextWatcher {
    final AccompanyPriceItem priceItem;

    PriceLengthWatcher(AccompanyPriceItem priceItem){
    this.priceItem = priceItem;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text or text of at most four characters is left as is.
        if (TextUtils.isEmpty(s)
                || s.length() <= 4) {
            return;
        }
        // For example, typing "12345" becomes "1234" with the cursor at 4; the setText call fires
        // this watcher again with length 4, which returns early, so the watcher does not loop.
        CharSequence temp = s.subSequence(0, 4);
        priceItem.priceEdit.setText(temp);
        priceItem.priceEdit.setSelection(4);
    }
}
