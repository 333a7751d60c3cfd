/*
 * When the date picker popup closes, this puts the host activity's window back to full opacity and
 * sets the dim-behind flag on it.
 */
package com.tortetec.youyoujourney.widget;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class ActivityDismissListener implements PopupWindow.OnDismissListener {

    final DatePickerDialog popup;
    final Activity activity;

    ActivityDismissListener(DatePickerDialog datePickerDialog, Activity activity) {
        popup = datePickerDialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        // An alpha of 1 makes the window fully opaque again.
        wl.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wl);
    }
}
