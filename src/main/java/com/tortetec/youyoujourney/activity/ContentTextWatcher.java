/*
 * Shows the activity's image_del view while the watched text is non-empty, and hides it when the
 * text becomes empty or null, on every change.
 */
package com.tortetec.youyoujourney.activity;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

/**
 * 反馈内容输入监听：有内容时显示清除按钮
 */
class ContentTextWatcher extends DefalutTextWatcher {

    final YyHelperActivity activity;

    ContentTextWatcher(YyHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.image_del.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
