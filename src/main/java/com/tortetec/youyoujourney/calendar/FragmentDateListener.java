/*
 * Forwards a date picked in a JourneyCalendarFragment to its activity's searchByKeyword, using the
 * date string as the keyword.
 */
package com.tortetec.youyoujourney.calendar;

class FragmentDateListener implements OnDateSelectedListener {
  final JourneyCalendarFragment fragment;

  FragmentDateListener(JourneyCalendarFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDateSelected(String date) {
    fragment.activity.searchByKeyword(date);
  }
}
