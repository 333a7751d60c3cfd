/*
 * A stepper that shows an integer between a minimum and a maximum (4 to 12 by default), with plus
 * and minus buttons. A click or a call to setValue changes the value. updateValue then clamps it
 * into range, refreshes the label and disables the button at whichever end has been reached.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

/** 选择时间控件 */
public class ChooseTimeView extends LinearLayout implements View.OnClickListener {

	ImageButton increaseButton; // 增加按钮
	ImageButton decreaseButton; // 减少按钮
	TextView valueView; // 数值View

	private int maxValue = 12; // 最大值
	private int minValue = 4; // 最小值
	/**
	 * Starts at 0, below the default minimum. The label is not set until setValue or a click runs
	 * updateValue.
	 */
	private int value; // 数值

	public ChooseTimeView(Context context) {
		this(context, null);
	}

	public ChooseTimeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChooseTimeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		bindListeners();
	}

	/** 初始化视图 */
	private void initViews() {
		View view = View.inflate(getContext(),
				R.layout.view_choose_time_layout, this);
		increaseButton = (ImageButton) view
				.findViewById(R.id.choose_time_increase_btn);
		decreaseButton = (ImageButton) view
				.findViewById(R.id.choose_time_decrease_btn);
		valueView = (TextView) view.findViewById(R.id.choose_time_number);
	}

	/** 绑定事件 */
	private void bindListeners() {
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
	}

	/**
	 * The test uses equality, so it relies on updateValue having already clamped value onto a
	 * bound.
	 */
	private void updateButtons() {
		decreaseButton.setEnabled(value != minValue);
		increaseButton.setEnabled(value != maxValue);
	}

	public void updateValue() {
		if (value <= minValue) {
			value = minValue;
		}

		if (value >= maxValue) {
			value = maxValue;
		}
		valueView.setText(String.valueOf(value));
		updateButtons();
	}

	/**
	 * A new bound takes effect only at the next setValue or click, so set the bounds before
	 * setValue.
	 */
	public void setMaxValue(int value) {
		this.maxValue = value;
	}

	public String getValue() {
		return String.valueOf(value);
	}

	public void setMinValue(int value) {
		this.minValue = value;
	}

	public void setValue(int time) {
		value = time;
		updateValue();
	}

	@Override
	public void onClick(View view) {
		// Any view other than the increase button counts as a decrease. With the default bounds,
		// pressing plus at 12 gives 13, which updateValue clamps back to 12.
		if (view.getId() == R.id.choose_time_increase_btn) {
			value++;
		} else {
			value--;
		}
		updateValue();
		updateButtons();
	}
}
