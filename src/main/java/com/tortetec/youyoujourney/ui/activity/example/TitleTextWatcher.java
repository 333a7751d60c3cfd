/*
 * Relays each onTextChanged call to the title example activity, with the start, before and count
 * values unchanged; the other watcher callbacks are left to DefalutTextWatcher.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * et_title 的文字变化转给 onTextChange（@OnTextChanged 绑定）
 */
class TitleTextWatcher extends DefalutTextWatcher {
    final TitleExampleActivity$$ViewBinder binder;
    final TitleExampleActivity activity;

    TitleTextWatcher(TitleExampleActivity$$ViewBinder binder, TitleExampleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onTextChange(s, start, before, count);
    }
}
