/*
 * A dialog for choosing an hour and a minute, with minutes in ten-minute steps. The picker
 * listeners write the hour and minute strings, and setHour and setMinute write them too and move
 * the pickers. On confirm, those strings go to the OnTimePickedListener and the dialog closes.
 */
package com.tortetec.youyoujourney.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tortetec.youyoujourney.R;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends android.support.v7.app.AlertDialog implements View.OnClickListener {

    /**
     * Both values stay empty until a picker reports a change or a setter runs.
     */
    String hour = "";
    String minute = "";
    private NumberPickerView hourPicker;
    private NumberPickerView minutePicker;
    private OnTimePickedListener listener;
    private View contentView;

    /**
     * Theme 0 lets AlertDialog fall back to the context's default dialog theme.
     */
    public TimePickerDialog(Context context, OnTimePickedListener listener) {
        this(context, 0);
        this.listener = listener;
    }

    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(R.layout.time_pick_view, null);
        setView(contentView);
        contentView.findViewById(R.id.date_confirm_button).setOnClickListener(this);
        contentView.findViewById(R.id.date_cancel_button).setOnClickListener(this);

        hourPicker = (NumberPickerView) contentView.findViewById(R.id.hour);
        hourPicker.setSelectedIndex(0);
        hourPicker.setOnValueChangedListener(new HourChangeListener(this));

        minutePicker = (NumberPickerView) contentView.findViewById(R.id.minute);
        List<String> arrays = new ArrayList<>();
        // Only multiples of ten are kept, giving "00", "10", "20", "30", "40" and "50", so a
        // minute's index is minute / 10.
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                if (i % 10 == 0) {
                    arrays.add("0" + i);
                }
            } else {
                if (i % 10 == 0) {
                    arrays.add("" + i);
                }
            }
        }
        minutePicker.setValues(arrays);
        minutePicker.setSelectedIndex(0);
        minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));
        setCanceledOnTouchOutside(false);
    }

    public TimePickerDialog setHour(int hour) {
        // Hours from 0 to 23 are accepted, and single digits are padded, so 7 becomes "07". The
        // picker index is the hour itself.
        if (hour > 23) {
            throw new IllegalArgumentException("当前小时值大于默认最大小时值（23）");
        }
        if (hour < 10) {
            this.hour = String.valueOf("0" + hour);
        } else {
            this.hour = String.valueOf(hour);
        }

        hourPicker.setSelectedIndex(hour);
        return this;
    }

    public TimePickerDialog setMinute(int minute) {
        if (minute > 59) {
            throw new IllegalArgumentException("当前分钟值大于默认最大分钟值（59）");
        }
        // the minute picker only lists multiples of ten
        minute -= minute % 10;
        if (minute < 10) {
            this.minute = String.valueOf("0" + minute);
        } else {
            this.minute = String.valueOf(minute);
        }

        // For example, 47 rounds down to 40, giving index 4, which is "40" in the constructor's
        // list.
        int offset = minute / 10;

        minutePicker.setSelectedIndex(offset);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_confirm_button:
                // The hour and minute are sent even when empty. The dialog closes whether or not a
                // listener is set.
                if (listener != null) {
                    listener.onTimePicked(hour, minute);
                }
                dismiss();
                break;
            case R.id.date_cancel_button:
                dismiss();
                break;
        }
    }
}
