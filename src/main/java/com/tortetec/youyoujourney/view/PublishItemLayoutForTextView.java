/*
 * A form row built around a TextView. init stacks the inflated title/content/arrow layout and a
 * 0.5dp divider, indented 12dp, in a vertical LinearLayout. The two-argument constructor
 * configures the content view from app-namespace attributes ending in _for_tv, plus the shared
 * edit_editable. Unlike PublishItemLayout, getContent here returns the TextView itself; the text
 * is read with getText.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class PublishItemLayoutForTextView extends LinearLayout {

	public TextView title;
	public TextView content;
	public ImageView icon;
	private View divider;
	public LinearLayout container;

	public PublishItemLayoutForTextView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * attrs is read directly, so this constructor needs XML inflation. Defaults are: 1 line, text
	 * type, icon hidden, divider shown, enabled.
	 */
	public PublishItemLayoutForTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

		int line = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "publish_line_for_tv", 1);
		int inputTypeAtr = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "publish_input_for_tv", 1);
		String hint = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "publish_hint_for_tv");
		String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "publish_title_for_tv");
		boolean showicon = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "publish_show_for_tv", false);
		boolean ifShowButtom = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "publish_buttom_for_tv", true);
		boolean enable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "edit_editable", true);
		// Same mapping as PublishItemLayout: 0 is number, 1 is text, 2 is text password, and 3 is
		// decimal number. Other values leave the input type unchanged.
		switch (inputTypeAtr) {
		// 数字类型
		case 0:
			content.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		// 文本类型
		case 1:
			content.setInputType(InputType.TYPE_CLASS_TEXT);
			break;
		case 2:
			// 密码输入
			content.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			break;
		case 3:
			content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		default:
			break;
		}
		// The local title shadows the field, hence this.title.
		this.title.setText(title);
		content.setEnabled(enable);
		content.setFocusable(enable);
		// This follows setInputType, which turns on single-line mode for these types. It comes
		// before setLines, which would otherwise lose its line count.
		content.setSingleLine(false);
		content.setLines(line);
		content.setHint(hint);
		icon.setVisibility(showicon ? View.VISIBLE : View.GONE);
		// INVISIBLE keeps the divider's 0.5dp of height.
		divider.setVisibility(ifShowButtom ? View.VISIBLE : View.INVISIBLE);
	}

	public PublishItemLayoutForTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		// Inflated without a parent and added with the vertical LinearLayout's default params:
		// full width and wrapped height.
		View view = View.inflate(context, R.layout.publish_item_layout_for_text_view, null);
		container = (LinearLayout) view.findViewById(R.id.ll_layout);
		title = (TextView) view.findViewById(R.id.title);
		content = (TextView) view.findViewById(R.id.content);
		icon = (ImageView) view.findViewById(R.id.arrow);
		addView(view);

		// Added after the inflated row, so it sits below it.
		divider = new View(context);
		divider.setBackgroundColor(Color.parseColor("#E8E8E8"));
		this.addView(divider, createLayoutParams());
	}

	private LayoutParams createLayoutParams() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(getContext(), 0.5f));
		layoutParams.setMargins(CommonUtils.dipToPx(getContext(), 12f), 0, 0, 0);
		return layoutParams;
	}

	public TextView getContent() {
		return content;
	}

	/**
	 * Accepts spans, such as the Spanned built by setContentHtml. A plain String argument resolves
	 * to the String overload below.
	 */
	public void setContent(CharSequence charSequence) {
		content.setText(charSequence);
	}

	public void setContent(String text) {
		content.setText(text);
	}

	public TextView getTextView() {
		return content;
	}

	public void setText(String text) {
		content.setText(text);
	}

	/**
	 * 获得填写的 内容
	 */
	public String getText() {
		return content.getText().toString().trim();
	}

	public void setContentNormal(String text) {
		// The colour comes from the gray_btn_bg_color resource and is set before the text.
		content.setTextColor(getResources().getColor(R.color.gray_btn_bg_color));
		content.setText(text);
	}

	public void setContentHtml(String text) {
		// Html.fromHtml turns markup into styled spans, so "<b>5</b>" shows a bold 5.
		content.setText(Html.fromHtml(text));
	}

	/**
	 * 是否有填写了内容
	 */
	public boolean hasText() {
		return !TextUtils.isEmpty(getText());
	}

	/**
	 * 是否有填写了内容
	 */
	public boolean hasValue() {
		// Same test as hasText.
		return !TextUtils.isEmpty(getText());
	}
	/**
	 * 内容是否为空
	 */
	public boolean isEmpty() {
		// The exact negation of hasText, so whitespace-only text counts as empty.
		return TextUtils.isEmpty(content.getText().toString().trim());
	}
	
}
