/*
 * Receives the title text of SingleDatePickerDialog when its confirm button is pressed.
 */
package com.tortetec.youyoujourney.calendar;

public interface OnDatePickedListener {
    void onDatePicked(String selected);
}
