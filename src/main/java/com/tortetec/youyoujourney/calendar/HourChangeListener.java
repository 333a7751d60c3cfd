/*
 * Copies each hour value reported by the hour picker into the hour field of TimePickerDialog.
 */
package com.tortetec.youyoujourney.calendar;

class HourChangeListener implements OnStringValueListener {

    final TimePickerDialog dialog;
    HourChangeListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChanged(String value) {
        dialog.hour = value;
    }
}
