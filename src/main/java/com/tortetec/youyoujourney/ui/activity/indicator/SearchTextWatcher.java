/*
 * On each text change, shows the clear icon only while the field has text and searches the new
 * text, with null mapped to ""; DefalutTextWatcher supplies the other TextWatcher callbacks.
 */
package com.tortetec.youyoujourney.ui.activity.indicator;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class SearchTextWatcher extends DefalutTextWatcher {
    final UserBaseSearchActivity activity;

    SearchTextWatcher(UserBaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateClearIcon(!TextUtils.isEmpty(s));
        activity.searchKeyword(TextUtils.isEmpty(s) ? "" : s.toString());
    }
}
