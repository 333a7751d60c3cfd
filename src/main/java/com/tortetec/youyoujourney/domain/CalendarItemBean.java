/*
 * Holds one calendar cell's date and day text plus three flags, all of which start false.
 */
package com.tortetec.youyoujourney.domain;

public class CalendarItemBean {


    public String date;
    public String day;
    public boolean isChecked = false;
    public boolean noClicked = false;
    public boolean isSelected = false;
}
