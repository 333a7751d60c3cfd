/*
 * Callback that receives the value list built for a tapped calendar day.
 */
package com.tortetec.youyoujourney.calendar;

import java.util.ArrayList;

public interface DateSelectListener {
    void onDatesSelected(ArrayList<String> items);
}
