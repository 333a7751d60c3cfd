/*
 * Shows toasts with a custom view. Each method inflates one of two banner layouts, puts the
 * message in its R.id.message TextView and shows a Toast either centred or 150 dp above the bottom
 * edge. The methods differ only in layout, placement, duration and whether the text is a string or
 * a resource id. The short aliases at the end all delegate to showShortToast or showToastRes.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetec.youyoujourney.R;

/**
 * Toast工具类
 * 
 */
public class ToastUtils {

	/**
	 * Centred toast with the short layout; setText(int) looks the id up as a string resource.
	 */
	public static void showToastRes(final Context context, final int strId) {
		View view = LayoutInflater.from(context).inflate(R.layout.banner_toast_short_tip,
				null);
		TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(strId);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * 显示长通知
	 */
	public static void showLongToast(final Context context,
			final String msg) {
		View view = LayoutInflater.from(context).inflate(R.layout.banner_toast_long_tip,
				null);
		TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(msg);
		Toast toast = new Toast(context);
		// The same placement as showToastRes.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
	}

	/**
	 * 显示短通知
	 */
	public static void showShortToast(final Context context,
			final String msg) {
		// Uses the long-tip layout with a short duration, so it looks like showLongToast but stays
		// on screen as briefly as showToastRes.
		View view = LayoutInflater.from(context).inflate(R.layout.banner_toast_long_tip,
				null);
		TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(msg);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * 底部短通知
	 */
	public static void showBottomShortToast(final Context context,
			final String msg) {
		View view = LayoutInflater.from(context).inflate(R.layout.banner_toast_short_tip,
				null);
		TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(msg);
		Toast toast = new Toast(context);
		// The toast sits 150 dp above the bottom edge, converted with the application's density.
		toast.setGravity(Gravity.BOTTOM, 0, AppUtils.dpToPx(150));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/**
	 * 底部长通知
	 */
	public static void showBottomLongToast(Context context,
			String msg) {
		View view = LayoutInflater.from(context).inflate(R.layout.banner_toast_short_tip,
				null);
		TextView textView = (TextView) view.findViewById(R.id.message);
		textView.setText(msg);
		Toast toast = new Toast(context);
		// Same offset and layout as showBottomShortToast; only the duration differs.
		toast.setGravity(Gravity.BOTTOM, 0, AppUtils.dpToPx(150));
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
	}

	// 旧界面使用的简写，均为屏幕中间的短提示

	public static void show(Context context, String msg) {
		showShortToast(context, msg);
	}

	public static void showToast(Context context, String msg) {
		showShortToast(context, msg);
	}

	/**
	 * Chosen when the second argument is an int, which is treated as a string resource id.
	 */
	public static void showToast(Context context, int strId) {
		showToastRes(context, strId);
	}

	public static void showShort(Context context, String msg) {
		showShortToast(context, msg);
	}

	public static void showError(Context context, String msg) {
		showShortToast(context, msg);
	}

	/**
	 * Looks the same as showError and showShort; only the message tells success from error.
	 */
	public static void showSuccess(Context context, String msg) {
		showShortToast(context, msg);
	}
}
