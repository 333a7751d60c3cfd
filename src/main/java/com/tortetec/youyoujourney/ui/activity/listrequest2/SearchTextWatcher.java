/*
 * After every edit to the search field, this watcher shows or hides the clear icon and passes the
 * new text on as the keyword.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class SearchTextWatcher extends DefalutTextWatcher {

    final AbstractSearchActivity activity;

    SearchTextWatcher(AbstractSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null or empty text hides the icon; any other text shows it.
        activity.setClearIconVisible(!TextUtils.isEmpty(s));
        activity.onKeywordChanged(s);
    }

}
