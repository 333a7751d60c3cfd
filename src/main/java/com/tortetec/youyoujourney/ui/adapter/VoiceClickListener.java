/*
 * Forwards a click to the EditAdapter's listener as onVoiceClicked, and ignores the click while no
 * listener is set.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：语音
 */
class VoiceClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    VoiceClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onVoiceClicked();
        }
    }
}
