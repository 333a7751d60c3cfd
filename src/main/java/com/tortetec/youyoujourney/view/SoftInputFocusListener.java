/*
 * When the watched view gains focus, the dialog's window is switched to keep the soft keyboard
 * always visible; losing focus changes nothing, so that mode stays set afterwards.
 */
package com.tortetec.youyoujourney.view;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class SoftInputFocusListener implements View.OnFocusChangeListener {
    final RefundItemView refundView;
    final Dialog dialog;

    SoftInputFocusListener(RefundItemView refundView, Dialog dialog) {
        this.refundView = refundView;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
