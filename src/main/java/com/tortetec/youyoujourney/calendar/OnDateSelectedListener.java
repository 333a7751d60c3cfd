/*
 * Callback that receives the date string of a day chosen in a calendar grid.
 */
package com.tortetec.youyoujourney.calendar;

public interface OnDateSelectedListener {
  void onDateSelected(String date);
}
