/*
 * A row with an icon, a title and a red dot, inflated into this layout. The LocalItemView
 * styleable supplies the title at index 0 and the icon at index 1. setRedDotVisible is the only
 * way this class offers to change the dot after construction.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class LocalItemView extends LinearLayout {

	private ImageView iconView;
	private TextView titleText;
	private View redDot;

	public LocalItemView(Context context) {
		this(context, null);
	}

	public LocalItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LocalItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.LocalItemView);
		String text = ta.getString(0);
		Drawable icon = ta.getDrawable(1);
		titleText.setText(text);
		// A missing drawable attribute gives null, which leaves the image empty.
		iconView.setImageDrawable(icon);
		ta.recycle();
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.fragment_local_item, this);
		iconView = (ImageView) findViewById(R.id.iv_photo);
		titleText = (TextView) findViewById(R.id.tv_title);
		redDot = findViewById(R.id.dot_red);
	}

	public void setRedDotVisible(boolean visible) {
		// Uses GONE rather than INVISIBLE, so hiding the dot frees its space.
		redDot.setVisibility(visible ? VISIBLE : GONE);
	}
}
