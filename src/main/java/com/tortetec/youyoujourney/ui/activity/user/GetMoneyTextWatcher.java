/*
 * Swaps the withdraw button's background on every edit of the amount field: the enabled drawable
 * while the trimmed text is non-empty, the disabled drawable otherwise.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.CustomTextWatcher;

class GetMoneyTextWatcher extends CustomTextWatcher {
    final UserGetMoneyActivity activity;

    GetMoneyTextWatcher(UserGetMoneyActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 根据是否有金额切换提现按钮背景
        if (s.toString().trim().length() > 0) {
            // Only the look changes; the button's enabled state is not touched here, and input
            // made only of spaces counts as empty.
            activity.btn_commit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_get_money_enabled));
        } else {
            activity.btn_commit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_get_money_disabled));
        }
    }
}
