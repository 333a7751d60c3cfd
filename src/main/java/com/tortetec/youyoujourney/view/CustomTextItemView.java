/*
 * Builds a settings-style row by inflating custom_text_item_view into this frame, then applies the
 * CustomTextItemView styleable attributes to the child views. The attributes are read by position,
 * from 0 to 12. The constructor order matters: initViews must fill the child fields before the
 * TypedArray code uses them. The alias fields such as titleView or txtValue hold the same child
 * views as the primary fields, so setting text through either name changes the same widget.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class CustomTextItemView extends FrameLayout {

	public TextView titleText;
	public TextView valueText;
	public ImageView arrowIcon;
	public ImageView leftIcon;
	public View divider;
	public LinearLayout container;
	// 调用处用的别名，指向同一批子 view
	public TextView titleView, leftTextView, categoryText;
	public TextView valueView, rightTextView, txtValue;
	public ImageView arrowView, rightIconView;
	public ImageView iconView;
	public View dividerView;
	public LinearLayout itemLayout;

	public CustomTextItemView(Context context) {
		this(context, null);
	}

	public CustomTextItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTextItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.CustomTextItemView);

		// Index 0 and 1 default to shown and index 2 defaults to hidden. A hidden arrow uses
		// INVISIBLE and keeps its width, while a hidden icon or divider uses GONE and frees its
		// space.
		boolean isShowLeftIcon = ta.getBoolean(0, true);
		boolean isShowArrow = ta.getBoolean(1, true);
		boolean isShowDivider = ta.getBoolean(2, false);

		if ( isShowDivider ) {
			divider.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.GONE);
		}
		if (isShowLeftIcon) {
			leftIcon.setVisibility(View.VISIBLE);
		} else {
			leftIcon.setVisibility(View.GONE);
		}
		if (isShowArrow) {
			arrowIcon.setVisibility(View.VISIBLE);
		} else {
			arrowIcon.setVisibility(View.INVISIBLE);
		}

		// 左边图标 margin
		int leftMarginLeft = (int) ta.getDimension(3, 0);
		int leftMarginRight = (int) ta.getDimension(4, 0);

		// Without width and height attributes both fall back to 0, so the left icon gets a 0 by 0
		// layout.
		int width = (int) ta.getDimension(5, 0);
		int height = (int) ta.getDimension(6, 0);
		// Read raw from the app namespace rather than from the TypedArray. With no attrs at all,
		// or with the attribute absent, the icon is centred vertically.
		boolean flag = attrs == null || attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto",
				"ivLeftparams_is_center_vertical", true);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				height);
		params.leftMargin = leftMarginLeft;
		params.rightMargin = leftMarginRight;
		if (flag) {
			params.gravity = Gravity.CENTER_VERTICAL;
		}
		leftIcon.setLayoutParams(params);

		// 之后的 margin
		int marginLeft = (int) ta.getDimension(7, 0);
		// The existing params are edited in place, which relies on the value text's parent being a
		// LinearLayout.
		LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) valueText
				.getLayoutParams();
		rightParams.leftMargin = marginLeft;

		int valueColor = ta.getColor(8,
				getResources().getColor(R.color.common_color_black));
		int titleColor = ta.getColor(9,
				getResources().getColor(R.color.common_color_black));
		valueText.setTextColor(valueColor);
		titleText.setTextColor(titleColor);

		int paddingTop = (int) ta.getDimension(11, 0);
		int paddingBottom = (int) ta.getDimension(12, 0);
		// Left and right padding are forced to 0, overwriting any horizontal padding the layout
		// gave the container.
		container.setPadding(0, paddingTop, 0, paddingBottom);
		titleText.setText(ta.getString(10));

		ta.recycle();
	}

	private void initViews(Context context) {
		// Inflated without a parent, so the root's layout_ attributes are not applied; addView
		// below gives it this FrameLayout's default params.
		View contentView = View.inflate(context, R.layout.custom_text_item_view, null);
		leftIcon = (ImageView) contentView.findViewById(R.id.iv_left);
		titleText = (TextView) contentView.findViewById(R.id.titleText);
		valueText = (TextView) contentView.findViewById(R.id.value_name);
		arrowIcon = (ImageView) contentView.findViewById(R.id.iv_right);
		divider = contentView.findViewById(R.id.divider);
		container = (LinearLayout) contentView.findViewById(R.id.container);
		titleView = leftTextView = categoryText = titleText;
		valueView = rightTextView = txtValue = valueText;
		arrowView = rightIconView = arrowIcon;
		iconView = leftIcon;
		dividerView = divider;
		itemLayout = container;

		addView(contentView);
	}
	
	/**
	 * Uses GONE, so unlike the INVISIBLE set from attribute 1, the arrow's space is released too.
	 */
	public void hideArrow(){
		arrowIcon.setVisibility(View.GONE);
	}

	/** 只读：不显示箭头，也不响应点击 */
	public void setReadOnly(){
		hideArrow();
		setClickable(false);
		setEnabled(false);
	}
}
