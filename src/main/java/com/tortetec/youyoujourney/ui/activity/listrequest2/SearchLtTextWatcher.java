/*
 * Forwards each afterTextChanged call, with the live Editable, to UserSearchLtActivity; the
 * watcher keeps no keyword of its own.
 */
package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.text.Editable;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * 输入框文字变化时交给 onKeywordChanged，由它判断关键词是否真的改变
 */
class SearchLtTextWatcher extends DefalutTextWatcher {
    final UserSearchLtActivity activity;

    SearchLtTextWatcher(UserSearchLtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onKeywordChanged(s);
    }
}
