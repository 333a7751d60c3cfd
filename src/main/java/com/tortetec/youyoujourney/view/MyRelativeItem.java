/*
 * Builds a settings-style row. init inflates a title/content/icon/arrow layout, pads it 12dp and
 * puts a 0.5dp divider under it inside a vertical LinearLayout. Only the two-argument constructor
 * then applies attributes from the MyRelativeItem styleable, so rows built with the other
 * constructors keep the layout's defaults. After construction, the public setters write to the
 * content view, and getContent or getValue read it back trimmed.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class MyRelativeItem extends LinearLayout {

	private TextView title;
	private TextView content;
	private ImageView arrow;
	private ImageView icon;
	private View divider;

	public MyRelativeItem(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Used when inflating from XML. init must run first, because every attribute branch below
	 * writes to the views it looks up.
	 */
	public MyRelativeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.MyRelativeItem);
		String str_title = ta.getString(0);
		int resid_title = ta.getResourceId(7, 0);
		if (!TextUtils.isEmpty(str_title)) {
			title.setText(str_title);
		}
		// This is applied after the plain string, so when both index 0 and index 7 are set, the
		// resource text wins.
		if (resid_title > 0) {
			title.setText(resid_title);
		}

		String str_content = ta.getString(2);
		int resid_content = ta.getResourceId(8, 0);
		if (!TextUtils.isEmpty(str_content)) {
			content.setText(str_content);
		}
		if (resid_content > 0) {
			content.setText(resid_content);
		}

		boolean showarrow = ta
				.getBoolean(1, true);
		// INVISIBLE keeps the arrow's space in the row, while a hidden icon below uses GONE and
		// gives up its space.
		arrow.setVisibility(showarrow ? View.VISIBLE : View.INVISIBLE);

		boolean showicon = ta.getBoolean(4, true);
		if (!showicon) {
			icon.setVisibility(View.GONE);
		} else {
			icon.setVisibility(View.VISIBLE);
			// Falls back to ic_relative_item_default when index 3 is unset.
			int iconres = ta.getResourceId(3,
					R.drawable.ic_relative_item_default);
			icon.setImageResource(iconres);
		}

		// 分割线铺满整行，不留左边距
		boolean showDivider = ta.getBoolean(6,
				false);
		if (showDivider) {
			// The divider already holds the params made by createLayoutParams, and the view has
			// not been laid out yet, so changing them in place is enough.
			LayoutParams layoutParams = (LayoutParams) divider
					.getLayoutParams();
			layoutParams.setMargins(0, 0, 0, 0);
		}
		// The TypedArray is returned here, so no ta reads may follow this line.
		ta.recycle();
	}

	public MyRelativeItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		// Inflated without a parent, so addView gives the root the vertical LinearLayout's default
		// params: full width and wrapped height.
		View root = View.inflate(context, R.layout.view_my_relative_item, null);
		title = (TextView) root.findViewById(R.id.tv_name);
		content = (TextView) root.findViewById(R.id.value);
		icon = (ImageView) root.findViewById(R.id.icon);
		arrow = (ImageView) root.findViewById(R.id.arrow);
		int p = CommonUtils.dipToPx(context, 12f);

		// Replaces any padding the layout root had with 12dp on every side, converted to pixels.
		root.setPadding(p, p, p, p);
		this.addView(root);

		divider = new View(context);
		divider.setBackgroundColor(Color.parseColor("#E8E8E8"));
		this.addView(divider, createLayoutParams());
	}

	/**
	 * The divider spans the full width, is 0.5dp tall and is indented 12dp from the left, the same
	 * as the row padding.
	 */
	private LayoutParams createLayoutParams() {
		LayoutParams layoutParams = new LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				CommonUtils.dipToPx(getContext(), 0.5f));
		layoutParams.setMargins(CommonUtils.dipToPx(getContext(), 12f), 0, 0,
				0);
		return layoutParams;
	}
	public String getContent(){
		return content.getText().toString().trim();
	}
	public void setTitle(int resId) {
		title.setText(resId);
	}
	public void setContent(String text) {
		content.setText(text);
	}
	public void setContentColor(int color) {
		content.setTextColor(color);
	}
	public String getValue() {
		return getContent();
	}
	public void setValue(String text) {
		content.setText(text);
	}
	public void setValueText(String text) {
		content.setText(text);
	}
	public void updateValue(String text) {
		content.setText(text);
	}
	/**
	 * Writes the same content view as setContent; there is no separate subtitle view.
	 */
	public void setSubtitle(String text) {
		content.setText(text);
	}
	public void setHint(String hint) {
		// The hint shows only while the content text is empty.
		content.setHint(hint);
	}
}
