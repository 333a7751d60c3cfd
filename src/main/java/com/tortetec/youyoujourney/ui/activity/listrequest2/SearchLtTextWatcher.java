package com.tortetec.youyoujourney.ui.activity.listrequest2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文字变化时交给 onKeywordChanged，由它判断关键词是否真的改变
 */
class SearchLtTextWatcher implements TextWatcher {
    final UserSearchLtActivity activity;

    SearchLtTextWatcher(UserSearchLtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onKeywordChanged(s);
    }
}
