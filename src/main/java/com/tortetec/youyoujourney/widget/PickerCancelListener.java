/*
 * Click handler that only dismisses its DatePickerDialog and reports no selection.
 */
package com.tortetec.youyoujourney.widget;

import android.view.View;

class PickerCancelListener implements View.OnClickListener {

    final DatePickerDialog picker;
    PickerCancelListener(DatePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        picker.dismiss();
    }
}
