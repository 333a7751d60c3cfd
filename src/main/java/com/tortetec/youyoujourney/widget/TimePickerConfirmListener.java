/*
 * Handles the time picker's confirm tap. It reads the hour label and the minute wheel index from
 * the TimePickerPopup, builds a string such as "08:05", passes it to the optional callback and
 * dismisses the popup.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener {
    final TimePickerPopup picker;
    final OnStringSelectedListener callback;

    TimePickerConfirmListener(TimePickerPopup picker, OnStringSelectedListener callback){
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // Hour labels already end in ":", so joining one with the minutes gives the "HH:MM" form.
        String hour =  picker.hours[picker.hourWheel.getCurrentItem()];
        // Minutes are index * 5, with indexes 0 and 1 spelled out to keep two digits: 0 gives
        // "00", 1 gives "05", 3 gives "15" and 11 gives "55".
        String mins = picker.minuteWheel.getCurrentItem() == 0 ? "00"
                : picker.minuteWheel.getCurrentItem() == 1 ? "05"
                : (picker.minuteWheel.getCurrentItem()*5)+"";

        if (callback != null) {
            callback.onStringSelected(hour + "" + mins);
        }

        // Dismissing runs TimePopupDismissListener, which restores the window alpha.
        picker.dismiss();
    }
}
