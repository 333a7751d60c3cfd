/*
 * A row for entering a date, a time, a count and an amount, with extra views for a status and an
 * action label. Construction inflates the layout, normalises the date and time text already in it,
 * limits both number fields to digit keys with text watchers, and then registers clicks on the
 * date and time areas. A tap on the date area hands this view to the registered AddTimeCallback,
 * and a tap on the time area opens a TimePickerPopup seeded with the current time text. Both taps
 * are ignored after setEditable(false). Getters return trimmed widget text, and setters ignore
 * empty input.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.RoundRelativeLayout;
import com.tortetec.youyoujourney.widget.TimePickerPopup;

import java.util.Calendar;

public class AddTimeItemView extends LinearLayout implements
		View.OnClickListener {
	
	/**
	 * Colours for the editable and locked states; setEditable applies them to every date, time and
	 * price widget.
	 */
	private static final int TEXT_COLOR_ENABLED = Color.parseColor("#000000");
	private static final int TEXT_COLOR_DISABLED = Color.parseColor("#e8e8e8");

	TextView timeView;
	private RoundRelativeLayout roundLayout;
	private RelativeLayout bodyLayout;
	private RelativeLayout extraLayout;
	private TextView statusView;
	private RelativeLayout listenerLayout;
	private RelativeLayout timePickLayout;
	public EditText numberEdit;
	private TextView symbolView;
	public EditText amountEdit;
	private TextView unitView;
	private TextView currencyView;
	private TextView suffixView;
	public TextView actionView;
	public TextView labelView;

	private String extraInfo;

	/**
	 * Captured once at construction. initDate uses it only for the fallback year, month and day
	 * when the date text is empty or malformed.
	 */
	private Calendar calendar = Calendar.getInstance();

	/**
	 * Parsed parts of the initial time and date. month is zero-based like Calendar.MONTH, so a
	 * date text with month 03 stores 2.
	 */
	private int hour = 0;
	private int minute = 0;
	private int year = 0;
	private int month = 0;
	private int day = 0;
	
	private Context context;
	private TextView dateView;
	private AddTimeCallback listener;
	/**
	 * Checked by onClick. setEditable keeps it in step with the enabled state of the two number
	 * fields.
	 */
	private boolean enabled = true;

	public AddTimeItemView(Context context) {
		this(context, null);
	}

	/**
	 * Order matters: initView finds every widget and normalises its text before bindListeners
	 * attaches click handlers to the date and time layouts.
	 */
	public AddTimeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView(context);
		bindListeners();
	}

	/** 初始化 */
	private void initView(Context context) {
		// Passing this as the root attaches the layout's children directly to this LinearLayout,
		// so setupInputs can later look views up through this.findViewById.
		View view = View.inflate(context, R.layout.view_add_time_item, this);
		roundLayout = (RoundRelativeLayout) view
				.findViewById(R.id.add_time_item_root_layout);
		bodyLayout = (RelativeLayout) view.findViewById(R.id.select_task_content_layout);
		statusView=(TextView) view.findViewById(R.id.add_time_item_status);
		dateView = (TextView) view.findViewById(R.id.add_time_item_date);
		timeView = (TextView) view.findViewById(R.id.add_time_item_time);
		timePickLayout=(RelativeLayout) view.findViewById(R.id.add_time_item_time_layout);
		listenerLayout = (RelativeLayout) view.findViewById(R.id.add_time_item_date_layout);
		extraLayout = (RelativeLayout) view.findViewById(R.id.add_time_item_extra_layout);
		actionView = (TextView) view.findViewById(R.id.add_time_item_action_title);
		labelView = (TextView) view.findViewById(R.id.add_time_item_action);
		numberEdit = (EditText) view.findViewById(R.id.add_time_item_number);
		amountEdit = (EditText) view.findViewById(R.id.add_time_item_amount);
		// initDate and initTime read whatever text the inflated layout holds, so they run only
		// after the views are found. setupInputs then finds the price labels and attaches the
		// watchers.
		initDate();
		initTime();
		setupInputs();
	}

	/** 注册监听事件 */
	private void bindListeners() {
		this.listenerLayout.setOnClickListener(this);
		this.timePickLayout.setOnClickListener(this);
	}


	private void setupInputs() {
		// The DigitsKeyListener set next admits digits only, with no sign and no decimal point.
		numberEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		numberEdit.setKeyListener(new DigitsKeyListener(false, false));

		amountEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountEdit.setKeyListener(new DigitsKeyListener(false, false));

		// The amount starts at "0". The watchers are added after this line, so this initial text
		// is not reported to ChildPriceTextWatcher.
		amountEdit.setText("0");
		symbolView = (TextView) this.findViewById(R.id.view_price_symbol);
		unitView = (TextView) this.findViewById(R.id.view_price_unit);
		currencyView = (TextView) this.findViewById(R.id.view_price_currency);
		suffixView = (TextView) this.findViewById(R.id.view_price_suffix);
		numberEdit.addTextChangedListener(new PriceTextWatcher(this));
		amountEdit.addTextChangedListener(new ChildPriceTextWatcher(this));
	}

	private void notifyCallback() {
		if (listener != null) {
			listener.onItemReady(this);
		}
	}

	private void showTimePicker() {
		String timeText = this.timeView.getText().toString().trim();
		// The picker gets the current time text and a ValueSetterCallback bound to this view.
		new TimePickerPopup().show(context, timeText, new ValueSetterCallback(this));
	}

	private void initTime() {
		String timeText = this.timeView.getText().toString().trim();
		// Only text with exactly one colon is parsed; anything else, including empty text, falls
		// back to 08:00. A non-numeric part such as "ab:10" makes parseInt throw.
		if (!TextUtils.isEmpty(timeText) && timeText.split(":").length == 2) {
			hour = Integer.parseInt(timeText.split(":")[0]);
			minute = Integer.parseInt(timeText.split(":")[1]);
		} else {
			hour = 8;
			minute = 0;
		}
		// Pads each part below 10 with a leading zero, so hour 8 and minute 5 display as "08:05".
		timeView.setText((this.hour < 10 ? "0" + this.hour : this.hour) + ":"
				+ (this.minute < 10 ? "0" + this.minute : this.minute));
	}
	
	private void initDate() {
		String dateText = dateView.getText().toString().trim();
		// Text with exactly three dash-separated parts is parsed and rewritten with a zero-padded
		// month and day. For example, "Y-3-7" becomes "Y-03-07": month is stored as 2 and shifted
		// back by one for display. Otherwise the fields take today's values from calendar, but the
		// visible date is cleared, so getDate returns "" until setDate is called.
		if (!TextUtils.isEmpty(dateText) && dateText.split("-").length == 3) {
			year = Integer.parseInt(dateText.split("-")[0]);
			month = Integer.parseInt(dateText.split("-")[1]) - 1;
			day = Integer.parseInt(dateText.split("-")[2]);
			dateView.setText(year + "-"
					+ ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1))
					+ "-" + (day < 10 ? ("0" + day) : day));
		} else {
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			dateView.setText("");
		}
	}
	
	public String getDate() {
		return dateView.getText().toString().trim();
	}

	public void setListener(AddTimeCallback listener) {
		this.listener = listener;
	}

	public void setDate(String date) {
		if (!TextUtils.isEmpty(date)) {
			this.dateView.setText(date);
		}
	}

	/**
	 * Records the flag for onClick, recolours the date, time and price widgets, and enables or
	 * disables the two number fields. Locking also sets the status text to "OLD"; unlocking leaves
	 * the status text as it was.
	 */
	public void setEditable(boolean editable) {
		enabled = editable;
		 if (!editable) {
			this.dateView.setTextColor(TEXT_COLOR_DISABLED);
			this.timeView.setTextColor(TEXT_COLOR_DISABLED);
			this.numberEdit.setTextColor(TEXT_COLOR_DISABLED);
			this.amountEdit.setTextColor(TEXT_COLOR_DISABLED);
			this.symbolView.setTextColor(TEXT_COLOR_DISABLED);
			this.unitView.setTextColor(TEXT_COLOR_DISABLED);
			this.currencyView.setTextColor(TEXT_COLOR_DISABLED);
			this.suffixView.setTextColor(TEXT_COLOR_DISABLED);
			this.statusView.setText("OLD");
			this.roundLayout.setRadius(Color.parseColor("#AEDEF4"));
		} else {
			this.dateView.setTextColor(TEXT_COLOR_ENABLED);
			this.timeView.setTextColor(TEXT_COLOR_ENABLED);
			this.numberEdit.setTextColor(TEXT_COLOR_ENABLED);
			this.amountEdit.setTextColor(TEXT_COLOR_ENABLED);
			this.symbolView.setTextColor(TEXT_COLOR_ENABLED);
			this.unitView.setTextColor(TEXT_COLOR_ENABLED);
			this.currencyView.setTextColor(TEXT_COLOR_ENABLED);
			this.suffixView.setTextColor(TEXT_COLOR_ENABLED);
		} 

		this.amountEdit.setEnabled(editable);
		this.numberEdit.setEnabled(editable);
	}
	
	/**
	 * A false flag does nothing. A true flag locks the row and enables the action view in black
	 * only when status parses to 2; any other status greys the action view out and disables it.
	 */
	public void updateState(boolean flag,String status){
		if (flag) {
			this.setEditable(false);
			if((flag==true && CommonUtils.parseIntSafe(status)==2)){
				actionView.setTextColor(Color.parseColor("#000000"));
				actionView.setEnabled(true);
			}else{
				actionView.setTextColor(Color.parseColor("#929292"));
				actionView.setEnabled(false);
			}
		}

	}
	
	public String getTime() {
		return timeView.getText().toString().trim();
	}

	public void setTime(String time) {
		if (!TextUtils.isEmpty(time)) {
			this.timeView.setText(time);
		}
	}

	public String getNumber() {
		return numberEdit.getText().toString().trim();
	}

	/**
	 * Only a value that parseIntSafe reads as 1 or more is shown; "0" leaves the field unchanged.
	 */
	public void setNumber(String number) {
		if (!TextUtils.isEmpty(number)) {
			if (CommonUtils.parseIntSafe(number) >= 1) {
				this.numberEdit.setText(number);
			}
		}
	}

	/**
	 * An empty amount field reads back as "0.00" rather than "".
	 */
	public String getAmount() {
		return TextUtils.isEmpty(amountEdit.getText().toString().trim()) ? "0.00"
				: amountEdit.getText().toString().trim();
	}

	public void setAmount(String amount) {
		if (!TextUtils.isEmpty(amount)) {
			this.amountEdit.setText(amount);
		}
	}

	/**
	 * The value is only stored for callers to read back through getExtraInfo; nothing else in this
	 * view uses it.
	 */
	public void setExtraInfo(String info) {
		extraInfo = info;
	}

	public boolean isEditable() {
		return this.enabled;
	}

	/**
	 * 隐藏body布局
	 */
	public void hideBody() {
		bodyLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// A locked row ignores taps on both the date area and the time area.
		if (!enabled) {
			return;
		}

		switch (v.getId()) {
		case R.id.add_time_item_date_layout:
			// Choosing the date is left to the listener, which receives this view. With no
			// listener set, the tap does nothing.
			notifyCallback();
			break;
		case R.id.add_time_item_time_layout:
			showTimePicker();
			break;
		}
	}
	
	public String getExtraInfo() {
		return extraInfo;
	}
}
