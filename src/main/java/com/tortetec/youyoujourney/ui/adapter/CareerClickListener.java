/*
 * Calls editCareer on the EditAdapter's listener for each tap on the bound view.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

/**
 * 编辑资料：职业
 */
class CareerClickListener implements View.OnClickListener {
    final EditAdapter adapter;

    CareerClickListener(EditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A missing listener makes the tap do nothing.
        if (adapter.listener != null) {
            adapter.listener.editCareer();
        }
    }
}
