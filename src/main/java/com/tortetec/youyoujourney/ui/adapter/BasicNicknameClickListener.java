/*
 * Passes a tap on to onEditNickname of whatever listener EditAdapter currently holds.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料（普通用户）：昵称
 */
class BasicNicknameClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    BasicNicknameClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Checked on every tap, so a listener set later still receives clicks.
        if (adapter.listener != null) {
            adapter.listener.onEditNickname();
        }
    }
}
