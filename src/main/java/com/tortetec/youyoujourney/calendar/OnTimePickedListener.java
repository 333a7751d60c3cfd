/*
 * Receives the hour and minute strings when TimePickerDialog's confirm button is pressed.
 */
package com.tortetec.youyoujourney.calendar;

public interface OnTimePickedListener {
    void onTimePicked(String hour, String minute);
}
