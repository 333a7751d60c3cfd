/*
 * Limits the signature field to 40 characters, shows how many remain and toggles the delete icon
 * as text changes.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.view.View;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;

class SignatureTextWatcher extends DefalutTextWatcher {
    final UserFishExampleActivity activity;

    SignatureTextWatcher(UserFishExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /**可输入个数显示*/
        activity.tv_number_limit.setText("最多还能输入" + (s == null ? 40 : 40 - s.toString().length()) + "个字符");
        // Text longer than 40 characters, such as 45 pasted ones, is cut to the first 40 with the
        // cursor at the end; setText then runs this watcher again on the shorter text.
        if (s.toString().length() > 40) {
            activity.et_signture.setText(s.toString().substring(0, 40));
            activity.et_signture.setSelection(40);
        }

        activity.iv_delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);// 删除图标

    }
}
