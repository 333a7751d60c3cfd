/*
 * Turns a tap into an editBirthday call on the listener EditAdapter holds at tap time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料（普通用户）：出生年月
 */
class BasicBirthdayClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    BasicBirthdayClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap do nothing.
        if (adapter.listener != null) {
            adapter.listener.editBirthday();
        }
    }
}
