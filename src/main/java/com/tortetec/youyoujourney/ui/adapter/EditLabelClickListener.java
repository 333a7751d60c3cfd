/*
 * Sends a tap on the labels row to the adapter's listener as editLabels().
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：标签
 */
class EditLabelClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    EditLabelClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so a tap while no listener is set is dropped.
        if (adapter.listener != null) {
            adapter.listener.editLabels();
        }
    }
}
