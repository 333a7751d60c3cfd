/*
 * A view contract through which all Day entries and their label strings are handed over for
 * display.
 */
package com.tortetec.youyoujourney.calendar;

import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface DaysView extends BaseView{

    void showDays(ArrayList<Day> allDays, List<String> labels);
}
