/*
 * Confirm action for clearing the chosen coupon. It dismisses the dialog, returns RESULT_OK with
 * empty sum and coding extras, and closes the selection screen.
 */
package com.tortetec.youyoujourney.ui.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.widget.dialog.DialogClickListener;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

/**
 * 优惠券清除监听器
 */
class SelectDiscountClearListener implements DialogClickListener {
    private final SelectDiscountActivity activity;

    SelectDiscountClearListener(SelectDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(LoadingDialog loadingDialog) {
        loadingDialog.dismiss();
        Intent data = new Intent();
        data.putExtra("sum", "");
        data.putExtra("coding", "");
        // The caller gets RESULT_OK rather than a cancel, so empty strings are what signal that no
        // coupon is chosen.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
