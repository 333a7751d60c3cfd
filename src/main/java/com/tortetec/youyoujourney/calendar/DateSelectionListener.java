/*
 * A callback through which a changed set of selected dates arrives as a list of strings.
 */
package com.tortetec.youyoujourney.calendar;

import java.util.ArrayList;

public interface DateSelectionListener {
    void onDatesChanged(ArrayList<String> strings);
}
