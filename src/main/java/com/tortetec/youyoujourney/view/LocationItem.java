/*
 * Shows an address in an auto-sizing text view with an icon beside it. Tapping the icon passes the
 * current address text to the registered ResultCallback. Only the icon has the click listener, so
 * taps elsewhere in the row report nothing. nameText and nameView refer to the same view as
 * addressText.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class LocationItem extends FrameLayout implements View.OnClickListener {

	public ImageView locateIcon;
	public AutoTextSizeTextView addressText;
	private ResultCallback listener;
	// 调用处用的别名
	public TextView nameText, nameView;

	public LocationItem(Context context) {
		this(context, null);
	}

	public LocationItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LocationItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.location_item, this);
		addressText = (AutoTextSizeTextView) findViewById(R.id.tv_name);
		locateIcon = (ImageView) findViewById(R.id.iv_delete);
		nameText = nameView = addressText;
		locateIcon.setOnClickListener(this);
	}

	public void setOnLocationSelectedListener(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the click is dropped.
		if (listener != null) {
			listener.onResult(addressText.getText().toString());
		}
	}
}
