/*
 * Builds a bottom popup with year, month and day wheels, presets them from a birthday string, and
 * dims the host activity while the popup is shown. Year labels run from 1900 through the current
 * year, fixed when the dialog object is created. Day lists for 28, 29, 30 and 31 days are built
 * ahead of time, and the wheels and arrays are package-visible for the change, cancel and confirm
 * listeners that receive this dialog. The activity is passed to the dismiss listener when the
 * popup is shown.
 */
package com.tortetec.youyoujourney.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.Calendar;

/**
 * 生日选择弹窗：年 / 月 / 日三个滚轮，从屏幕底部弹出，确定后回调 "yyyy-MM-dd"。
 */
public class DatePickerDialog {

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    String[] years;
    String[] months = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    String[] days28 = days(28);
    String[] days29 = days(29);
    String[] days30 = days(30);
    String[] days31 = days(31);

    private PopupWindow popupWindow;

    private static final int START_YEAR = 1900;

    public DatePickerDialog() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // One entry per year, both ends included: a current year 124 past 1900 gives 125 entries.
        years = new String[thisYear - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(START_YEAR + i);
        }
    }

    private static String[] days(int count) {
        String[] result = new String[count];
        for (int i = 0; i < count; i++) {
            // Pads to two digits: i=0 gives "01", i=8 gives "09", i=9 gives "10".
            result[i] = i < 9 ? "0" + (i + 1) : String.valueOf(i + 1);
        }
        return result;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 在窗口底部显示，背后的 Activity 变暗。birthday 为 "yyyy-MM-dd"，为空时默认 1990-01-01。
     */
    public void show(Context context, String birthday, OnStringSelectedListener callback) {
        View view = View.inflate(context, R.layout.layout_date_picker, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        yearWheel = (WheelView) view.findViewById(R.id.wheel_year);
        monthWheel = (WheelView) view.findViewById(R.id.wheel_month);
        dayWheel = (WheelView) view.findViewById(R.id.wheel_day);
        yearWheel.setVisibleItems(5);
        yearWheel.setLabel("");
        yearWheel.setAdapter(new ArrayWheelAdapter<String>(years));
        monthWheel.setVisibleItems(5);
        monthWheel.setCyclic(true);
        monthWheel.setLabel("");
        monthWheel.setAdapter(new ArrayWheelAdapter<String>(months));
        dayWheel.setVisibleItems(5);
        dayWheel.setCyclic(true);
        dayWheel.setLabel("");
        // Starts with the 31-day list before the preset month is applied.
        dayWheel.setAdapter(new ArrayWheelAdapter<String>(days31));

        int year = 1990;
        int month = 1;
        int day = 1;
        // Parsed before the emptiness check, but the result is only used when the string is
        // non-empty and the year is at least 1900; otherwise the preset is 1990-01-01.
        int[] ymd = CommonUtils.parseYmd(birthday);
        if (!TextUtils.isEmpty(birthday) && ymd[0] >= START_YEAR) {
            year = ymd[0];
            // A missing or zero month or day falls back to 1.
            month = ymd[1] > 0 ? ymd[1] : 1;
            day = ymd[2] > 0 ? ymd[2] : 1;
        }
        // Clamped into the array, so a year later than the current one lands on the last entry.
        yearWheel.setCurrentItemInstant(Math.min(Math.max(year - START_YEAR, 0), years.length - 1));
        monthWheel.setCurrentItemInstant(month - 1);
        // Invoked directly with the preset month before the day index is set, so the listener can
        // adjust the day wheel for that month before the preset day is applied.
        new MonthDayAdjustListener(this).onWheelChanged(monthWheel, 0, month - 1);
        dayWheel.setCurrentItemInstant(day - 1);

        yearWheel.addChangeListener(new MonthDayAdjustListener(this));
        monthWheel.addChangeListener(new MonthDayAdjustListener(this));

        view.findViewById(R.id.birthday_cancle).setOnClickListener(new PickerCancelListener(this));
        view.findViewById(R.id.birthday_confirm).setOnClickListener(new PickerConfirmListener(this, callback));

        // The context must be an Activity; any other context throws ClassCastException here, after
        // the popup has already been built.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Lowers the whole activity window's alpha to 0.4 to dim it behind the popup.
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // With a background drawable set, the popup receives outside touches and Back, so tapping
        // outside dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new ActivityDismissListener(this, activity));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
