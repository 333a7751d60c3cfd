/*
 * Shows an hour and minute wheel picker in a bottom PopupWindow, preset from a time string such as
 * "08:30", and dims the host activity while it is open. show builds the popup and wheels anew on
 * each call. It attaches TimePickerConfirmListener, which reads hourWheel, minuteWheel and hours,
 * and TimePopupDismissListener, which restores the window alpha. The context passed to show must
 * be an Activity, because the dimming casts it to one.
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
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class TimePickerPopup {

	/**
	 * Package-private so TimePickerConfirmListener can read the selected indexes.
	 */
	WheelView hourWheel;
	WheelView minuteWheel;

	/**
	 * Index equals the hour, so wheel position h maps to the label for hour h.
	 */
	String[] hours = { "00:", "01:", "02:", "03:", "04:", "05:", "06:", "07:", "08:", "09:", "10:", "11:", "12:",
			"13:", "14:", "15:", "16:", "17:", "18:", "19:", "20:", "21:", "22:", "23:" };

	/**
	 * Five-minute steps: index i stands for minute i * 5.
	 */
	private String[] minutes = { "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55" };

	private WheelView hiddenWheel;

	private PopupWindow popupWindow;

	/**
	 * Does nothing if show has not run yet.
	 */
	public void dismiss(){
		if (popupWindow != null){
			popupWindow.dismiss();
		}
	}

	/**
	 * Shows the picker at the bottom of the window and dims the activity behind it.
	 */
	public void show(Context context, String time, final OnStringSelectedListener callback) {

		View view = View.inflate(context, R.layout.layout_time_picker, null);
		// Full width, and only as tall as the picker layout.
		popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popup_menu_animation);

		hourWheel = (WheelView) view.findViewById(R.id.wheel_hour);
		minuteWheel = (WheelView) view.findViewById(R.id.wheel_minute);
		hiddenWheel = (WheelView) view.findViewById(R.id.wheel_hidden);
		// The third wheel in the layout is kept out of view.
		hiddenWheel.setVisibility(View.GONE);
		hourWheel.setVisibleItems(5);
		hourWheel.setCyclic(true);
		hourWheel.setAdapter(new ArrayWheelAdapter<String>(hours));
		hourWheel.setLabel("");
		minuteWheel.setVisibleItems(5);
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel("");
		minuteWheel.setAdapter(new ArrayWheelAdapter<String>(minutes));


		int hour,minute;
		// A null or empty time starts the wheels at 12:00.
		if (TextUtils.isEmpty(time)) {
			hour = 12;
			minute = 0;
		}else{
			// The string is expected as "H:M"; a value with no ":" has no parts[1] and throws
			// ArrayIndexOutOfBoundsException.
			String[] parts = time.split(":");
			hour = CommonUtils.parseIntSafe(parts[0]);
			minute = CommonUtils.parseIntSafe(parts[1]);
		}

        // For example, "25:07" gives hour 25 % 24 = 1 and minute 7 / 5 = 1, so the wheels show 01
        // and 05; minutes round down to the 5-minute slot.
        hourWheel .setCurrentItemInstant(hour%24);
		minuteWheel.setCurrentItemInstant(minute/5);

		((TextView)view.findViewById(R.id.birthday_cancle)).setOnClickListener(new TimePickerConfirmListener(this, callback));

		// Dims the activity's whole window to 0.4 alpha while the picker is shown.
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = 0.4f;
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity) context).getWindow().setAttributes(lp);

		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// An empty background drawable is set together with setOutsideTouchable so that outside
		// touches and back presses can close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOutsideTouchable(true);
		// The view passed here is used to find the window to attach to.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popupWindow.update();

		// The dismiss listener is registered only after showing, but it still runs on every later
		// close.
		popupWindow.setOnDismissListener(new TimePopupDismissListener(this, context));
	}


}
