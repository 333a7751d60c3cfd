/*
 * Confirm-button handler for a DatePickerDialog. It reads the three wheel positions and joins the
 * matching year, month and day labels, trimmed, as year-month-day. It passes that string to the
 * callback, then dismisses the dialog.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {

    final DatePickerDialog picker;
    final OnStringSelectedListener callback;

    PickerConfirmListener(DatePickerDialog picker, OnStringSelectedListener callback) {
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        int yearPos = picker.yearWheel.getCurrentItem();
        int monthPos = picker.monthWheel.getCurrentItem();
        int dayPos = picker.dayWheel.getCurrentItem();

        String year = picker.years[yearPos];
        String month = picker.months[monthPos];
        String day = picker.days31[dayPos];

        // For example, the labels "2024", "02" and "05" give "2024-02-05".
        callback.onStringSelected(year.trim() + "-" + month.trim() + "-" + day.trim());

        picker.dismiss();
    }
}
