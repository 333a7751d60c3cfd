package com.tortetec.youyoujourney.ui.activity.example;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * et_title 的文字变化转给 onTextChange（@OnTextChanged 绑定）
 */
class TitleTextWatcher implements TextWatcher {
    final TitleExampleActivity$$ViewBinder binder;
    final TitleExampleActivity activity;

    TitleTextWatcher(TitleExampleActivity$$ViewBinder binder, TitleExampleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onTextChange(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
