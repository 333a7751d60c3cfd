/*
 * Copies each minute value reported by the minute picker into the minute field of
 * TimePickerDialog.
 */
package com.tortetec.youyoujourney.calendar;

class MinuteChangeListener implements OnStringValueListener {

    final TimePickerDialog dialog;
    MinuteChangeListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChanged(String value) {
        dialog.minute = value;
    }
}
