/*
 * Routes a tap to editSignature on the listener read from EditAdapter at click time.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料（普通用户）：个性签名
 */
class BasicSignatureClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    BasicSignatureClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Skipped when no listener is attached.
        if (adapter.listener != null) {
            adapter.listener.editSignature();
        }
    }
}
