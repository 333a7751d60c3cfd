/*
 * Maps a tap on the signature row to editSignature() on the adapter's listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：个性签名
 */
class FullSignatureClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    FullSignatureClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A tap with no listener set is ignored.
        if (adapter.listener != null) {
            adapter.listener.editSignature();
        }
    }
}
