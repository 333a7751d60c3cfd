/*
 * Wheel change listener that keeps a DatePickerDialog's day wheel in line with the chosen year and
 * month. It picks days31, days30, days29 or days28 by month and leap year and installs that list
 * as the day adapter. It then pulls the current day index back inside the new list, because
 * setAdapter leaves the index as it was.
 */
package com.tortetec.youyoujourney.widget;

class MonthDayAdjustListener implements OnWheelChangedListener {

    final DatePickerDialog picker;
    MonthDayAdjustListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {

        int year = picker.yearWheel.getCurrentItem();
        int month = picker.monthWheel.getCurrentItem();

        String selectedMonth = picker.months[month];
        String selectedYear = picker.years[year];

        if (selectedMonth.equalsIgnoreCase("01") || selectedMonth.equalsIgnoreCase("03") ||
                selectedMonth.equalsIgnoreCase("05") || selectedMonth.equalsIgnoreCase("07") ||
                selectedMonth.equalsIgnoreCase("08") || selectedMonth.equalsIgnoreCase("10") ||
                selectedMonth.equalsIgnoreCase("12")) {

            picker.dayWheel.setAdapter(new ArrayWheelAdapter<>(picker.days31));

            if(picker.dayWheel.getCurrentItem() > 30){
                picker.dayWheel.setCurrentItemInstant(30);
            }

        } else if (selectedMonth.equalsIgnoreCase("02")) {

            // Gregorian leap rule on the parsed year text: 2024 and 2000 give days29, while 1900
            // (divisible by 100 but not by 400) gives days28. Integer.valueOf throws
            // NumberFormatException if the text is not a plain integer.
            if(((Integer.valueOf(selectedYear)%4==0) && (Integer.valueOf(selectedYear)%100!=0)) ||
                    (Integer.valueOf(selectedYear)%400==0)){

                picker.dayWheel.setAdapter(new ArrayWheelAdapter<>(picker.days29));

                // Index 28 is the 29th day, so moving from a 31-day month at index 30 lands on 28.
                // setCurrentItemInstant also fires the day wheel's own change listeners.
                if(picker.dayWheel.getCurrentItem() > 28){
                    picker.dayWheel.setCurrentItemInstant(28);
                }

            }else{

                picker.dayWheel.setAdapter(new ArrayWheelAdapter<String>(picker.days28));

                if(picker.dayWheel.getCurrentItem() > 27){
                    picker.dayWheel.setCurrentItemInstant(27);
                }

            }


        } else {

            picker.dayWheel.setAdapter(new ArrayWheelAdapter<>(picker.days30));

            // setAdapter keeps the old index, so index 30 (the 31st day) is moved to 29 (the
            // 30th).
            if(picker.dayWheel.getCurrentItem() == 30){
                picker.dayWheel.setCurrentItemInstant(29);
            }

        }
    }
}
