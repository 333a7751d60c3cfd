/*
 * Runs when the time picker's popup closes, by confirm or otherwise, and sets the host activity
 * window's alpha back to 1.0. This undoes the 0.4 dimming from TimePickerPopup.show, and the
 * context must be that same Activity.
 */
package com.tortetec.youyoujourney.widget;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

class TimePopupDismissListener implements PopupWindow.OnDismissListener {
    final TimePickerPopup picker;
    final Context context;

    TimePopupDismissListener(TimePickerPopup picker, Context context){
        this.picker = picker;
        this.context = context;
    }

    @Override
    public void onDismiss() {
        // The cast fails with ClassCastException if the context is not an Activity.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
