/*
 * Receives the list of selected day strings once a selection is made.
 */
package com.tortetec.youyoujourney.calendar;

import java.util.ArrayList;

public interface OnDaysSelectedListener {
    void onDaysSelected(ArrayList<String> selectList);
}
