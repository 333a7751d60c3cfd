/*
 * Receives each new string value. The hour and minute pickers report through it to
 * TimePickerDialog.
 */
package com.tortetec.youyoujourney.calendar;

public interface OnStringValueListener {
    void onValueChanged(String value);
}
