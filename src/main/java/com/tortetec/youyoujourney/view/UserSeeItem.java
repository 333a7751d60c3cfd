/*
 * Profile row showing a title, a content value, an optional indicator icon, and one of two divider
 * lines, configured from raw res-auto attributes.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class UserSeeItem extends LinearLayout {

	private TextView titleView;
	private TextView contentView;
	private ImageView indicatorView;
	private View topLine;
	private View bottomLine;

	public UserSeeItem(Context context) {
		super(context);
		initViews(context);
	}

	public UserSeeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "see_title");
		String content = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "see_content");
		// The indicator is hidden by default. Hidden uses INVISIBLE, so it keeps its space.
		boolean indicator = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "see_show", false);
		// buttom_line defaults to true.
		boolean lastOne = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "buttom_line", true);
		titleView.setText(title);
		contentView.setText(content);
		indicatorView.setVisibility(indicator ? View.VISIBLE : View.INVISIBLE);
		// Exactly one line shows: true shows the top line and removes the bottom one; false does
		// the opposite.
		topLine.setVisibility(lastOne ? View.VISIBLE : View.GONE);
		bottomLine.setVisibility(lastOne ? View.GONE : View.VISIBLE);
	}

	/**
	 * This constructor and the one-argument constructor only inflate; titles, content and lines
	 * stay as the layout defines them.
	 */
	public UserSeeItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	private void initViews(Context context) {
		inflate(context, R.layout.user_see_item, this);
		titleView = (TextView) findViewById(R.id.textview);
		contentView = (TextView) findViewById(R.id.text);
		indicatorView = (ImageView) findViewById(R.id.img_see_indicator);
		topLine = findViewById(R.id.zhuce_line_between_field);
		bottomLine = findViewById(R.id.zhuce_line_between_fields);
	}
	/**
	 * 修改指示图标的显示状态
	 * 
	 * @param visible
	 */
	public void setIndicatorVisible(boolean visible) {
		// Uses INVISIBLE rather than GONE, so the row's layout does not shift.
		this.indicatorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

}
