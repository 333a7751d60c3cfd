/*
 * Limits an AccompanyPriceItem's remark to 25 characters and shows how many remain in hintText.
 */
package com.tortetec.youyoujourney.widget;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class PriceItemTextWatcher extends DefalutTextWatcher {

    final AccompanyPriceItem priceItem;

    PriceItemTextWatcher(AccompanyPriceItem accompanyPriceItem) {
        priceItem = accompanyPriceItem;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String contentStr = s == null ? "" : s.toString().trim();
        // Empty text clears the counter. Whitespace-only text is not empty here, so it shows "25/
        // 25" from the trimmed length of 0.
        if(TextUtils.isEmpty(s)){
            priceItem.hintText.setText("");
        }else{
            int len = contentStr.length();
            int maxLen=25;
            if (len > maxLen) {
                // For example, 30 trimmed characters are cut to 25, the cursor goes to the end and
                // the counter reads "0/ 25".
                contentStr = contentStr.substring(0, maxLen);
                priceItem.remarkEdit.setText(contentStr);
                priceItem.remarkEdit.setSelection(maxLen);
            }
            priceItem.hintText.setText((maxLen - contentStr.length()) + "/ " + maxLen);
        }

    }
}
