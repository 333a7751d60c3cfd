/*
 * A form row for entering a value. init inflates publish_item_layout into this RelativeLayout and
 * finds the title, edit field, arrow icon, divider and unit label. The two-argument constructor
 * then configures the field from raw app-namespace attributes. Callers read the result through
 * getText, which trims, or through hasText. The many getters and setters are aliases over the same
 * EditText.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class PublishItemLayout extends RelativeLayout {

	public TextView title;
	public EditText input;
	public ImageView icon;
	private View divider;
	public LinearLayout container;
	private TextView unit;
	// 调用处用的别名，指向输入框
	public EditText inputView, tvContent;

	public PublishItemLayout(Context context) {
		super(context);
		init(context);
	}

	/**
	 * attrs must be non-null here, since it is read directly. Defaults are: 1 line, text input,
	 * icon hidden, divider shown, editable.
	 */
	public PublishItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		int line = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "publish_line", 1);
		int inputTypeAtr = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "publish_input", 1);
		String hint = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "publish_hint");
		String titl = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "publish_title");
		String unitValue = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "publish_unit");
		boolean showicon = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "publish_show", false);
		boolean ifShowButtom = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "publish_buttom", true);
		boolean enable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "edit_editable", true);
		// Maps publish_input as follows: 0 is number, 1 is text, 2 is text password, and 3 is
		// number with a decimal point. For example, "3" accepts "12.5". Any other value keeps the
		// layout's input type.
		switch (inputTypeAtr) {
		// 数字类型
		case 0:
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		// 文本类型
		case 1:
			input.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case 2:
			// 密码输入
			input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			break;
		case 3:
			input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		default:
			break;
		}
		title.setText(titl);
		// Disabling also removes focusability, so a read-only row cannot take focus.
		input.setEnabled(enable);
		input.setFocusable(enable);
		// This must follow setInputType, which makes the field single-line for these non-multiline
		// types. setLines comes last, because leaving single-line mode resets the maximum line
		// count.
		input.setSingleLine(false);
		input.setLines(line);
		input.setHint(hint);
		icon.setVisibility(showicon ? View.VISIBLE : View.GONE);
		// INVISIBLE keeps the divider's space, so the row height does not change when the divider
		// is hidden.
		divider.setVisibility(ifShowButtom ? View.VISIBLE : View.INVISIBLE);
		// An empty or missing publish_unit hides the unit with GONE, which frees its space.
		if (TextUtils.isEmpty(unitValue)) {
			unit.setVisibility(View.GONE);
		} else {
			unit.setVisibility(View.VISIBLE);
			unit.setText(unitValue);
		}
	}

	public PublishItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		View view = View.inflate(context, R.layout.publish_item_layout, this);
		title = (TextView) view.findViewById(R.id.title);
		input = (EditText) view.findViewById(R.id.content);
		container = (LinearLayout) view.findViewById(R.id.container);
		icon = (ImageView) view.findViewById(R.id.arrow);
		divider = view.findViewById(R.id.divider);
		unit = (TextView) view.findViewById(R.id.unit);
		// Both aliases point to input. Reassigning one does not change the others.
		inputView = tvContent = input;
	}

	public EditText getInput() {
		return input;
	}

	public void setInputText(String text) {
		input.setText(text);
	}

	public void setInputEnabled(boolean enable) {
		input.setEnabled(enable);
	}

	public EditText getEditText() {
		return input;
	}

	public EditText getContentView() {
		return input;
	}

	public void setContent(String text) {
		input.setText(text);
	}

	/** 设置输入框的文字（传 "" 即清空） */
	public void setLabel(String text) {
		input.setText(text);
	}

	public String getContent() {
		return getText();
	}

	public String getValue() {
		return getText();
	}

	public String getInputText() {
		return getText();
	}

	/**
	 * 获得填写的 内容
	 */
	public String getText() {
		// Trims leading and trailing whitespace, so "  abc " reads as "abc".
		return input.getText().toString().trim();
	}

	public String getFormattedText() {
		String text = getText();
		// removeSpaces receives text that is already trimmed.
		text = CommonUtils.removeSpaces(text);
		return text;
	}

	/**
	 * 是否有填写了内容
	 */
	public boolean hasText() {
		// Because getText trims, a field holding only spaces counts as empty.
		return !TextUtils.isEmpty(getText());
	}
}
