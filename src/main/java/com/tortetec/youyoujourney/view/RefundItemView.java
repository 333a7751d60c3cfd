/*
 * A refund rule row that shows a day count and a percentage, each inside a clickable layout.
 * applyEnabledState switches the text colour and the enabled state of both values together,
 * starting from the is_focus attribute. Clicking either layout opens a numeric input dialog, but
 * only after setEditable(true). The dialog's OK button is handled by RefundDialogListener, which
 * receives this view, the input and the target value view.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class RefundItemView extends LinearLayout implements View.OnClickListener {

	/**
	 * Static, so all instances share these colours: dark for the active state and light for the
	 * inactive one.
	 */
	private static int darkTextColor = Color.parseColor("#363636");
	private static int lightTextColor = Color.parseColor("#e8e8e8");

	private TextView titleView;
	private TextView hintView;
	private TextView unitView;
	private TextView suffixView;
	private TextView dayValueView;
	private TextView percentValueView;
	private RelativeLayout percentLayout;
	private RelativeLayout dayLayout;
	/**
	 * Defaults to false, so until setEditable(true) is called, clicks on the value layouts do
	 * nothing.
	 */
	private boolean editable;

	public RefundItemView(Context context) {
		this(context, null);
	}

	public RefundItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// Each attribute read is guarded, so a view created in code with null attrs gets false and
		// 0.
		boolean isFocus = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "is_focus", false);
		int dayValueRef = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "day_value", 0);
		int percentValueRef = attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "percent_value", 0);
		// The integers are shown as plain text; for example, day_value 7 displays "7".
		dayValueView.setText(String.valueOf(dayValueRef));
		percentValueView.setText(String.valueOf(percentValueRef));
		dayValueView.setEnabled(false);
		percentValueView.setEnabled(false);
		// This overrides the two setEnabled(false) calls above: is_focus true enables both values
		// and darkens them.
		applyEnabledState(isFocus);
	}

	private void init(Context context) {
		View.inflate(context, R.layout.view_refund_item_view, this);
		titleView = (TextView) findViewById(R.id.refundPlan);
		hintView = (TextView) findViewById(R.id.tv_desc2);
		unitView = (TextView) findViewById(R.id.tv_day);
		suffixView = (TextView) findViewById(R.id.suffix);
		dayValueView = (TextView) findViewById(R.id.dayValue);
		percentValueView = (TextView) findViewById(R.id.percent);

		dayLayout = (RelativeLayout) findViewById(R.id.dayLayout);
		percentLayout = (RelativeLayout) findViewById(R.id.percentLayout);
		// This view handles clicks for both layouts, and onClick tells them apart by id.
		dayLayout.setOnClickListener(this);
		percentLayout.setOnClickListener(this);
	}

	/**
	 * The strings are shown as given, with no check that they are numbers.
	 */
	public void setValues(String daysValue, String percentValue) {
		dayValueView.setText(daysValue);
		percentValueView.setText(percentValue);
	}

	/***
	 * @param editable
	 *            是否可以编辑
	 */
	public void setEditable(boolean editable) {
		// This only gates the dialog. It does not change colours or the enabled state, which
		// applyEnabledState controls.
		this.editable = editable;
	}

	public String getDayValue() {
		return dayValueView.getText().toString().trim();
	}

	public String getPercentValue() {
		return percentValueView.getText().toString().trim();
	}

	/**
	 * Independent of editable: a row that looks disabled still opens the dialog if editable is
	 * true.
	 */
	public void applyEnabledState(boolean enabled) {
		if (enabled) {
			titleView.setTextColor(darkTextColor);
			hintView.setTextColor(darkTextColor);
			unitView.setTextColor(darkTextColor);
			suffixView.setTextColor(darkTextColor);
			dayValueView.setTextColor(darkTextColor);
			percentValueView.setTextColor(darkTextColor);
		} else {
			titleView.setTextColor(lightTextColor);
			hintView.setTextColor(lightTextColor);
			unitView.setTextColor(lightTextColor);
			suffixView.setTextColor(lightTextColor);
			dayValueView.setTextColor(lightTextColor);
			percentValueView.setTextColor(lightTextColor);
		}
		dayValueView.setEnabled(enabled);
		percentValueView.setEnabled(enabled);
	}
	private void showEditDialog(TextView target){
		if (!editable) {
			return;
		}
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
		View view = View.inflate(getContext(), R.layout.dialog_refund_input, null);
		TextView title = (TextView) view.findViewById(R.id.tv_input);
		EditText input = (EditText) view.findViewById(R.id.content);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The prompt depends on which value view is being edited. Any view other than dayValue
		// gets the second prompt.
		if (target.getId()== R.id.dayValue) {
			title.setText("\u8bf7\u8f93\u5165\u63d0\u524d\u5929\u6570\uff1a");
		}else{
			title.setText("\u8bf7\u8f93\u5165\u53ef\u9000\u767e\u5206\u6bd4\uff1a");
		}
		// 去掉小数部分
		String text = target.getText().toString().trim();
		if (target.getText().toString().contains(".")) {
			// For example, "12.50" becomes "12" through lastIndexOf, so the field opens with a
			// value the number-only keyboard could have typed.
			text = text.substring(0, text.lastIndexOf("."));
		}
		input.setText(text);
		// Places the cursor after the prefilled text.
		input.setSelection(text.length());
		builder.setTitle(R.string.dl_reminder);
		builder.setView(view);
		builder.setPositiveButton(R.string.dl_ok, new RefundDialogListener(this, input,target));
		// show() both creates and displays the dialog, and the returned instance is the one the
		// focus listener needs.
		android.support.v7.app.AlertDialog create = builder.show();
		input.setOnFocusChangeListener(new SoftInputFocusListener(RefundItemView.this, create));
		// Focus is requested after the listener is set, so the listener sees this focus change.
		input.requestFocus();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dayLayout:
			showEditDialog(dayValueView);
			break;
		case R.id.percentLayout:
			showEditDialog(percentValueView);
			break;
		default:
			break;
		}
	}
}
