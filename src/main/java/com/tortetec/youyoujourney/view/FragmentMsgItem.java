/*
 * Builds a vertical message-menu row: an inflated content row with an icon, a title and a count
 * badge, followed by a 0.5 dp grey divider line created in code. Only the two-argument constructor
 * applies XML settings, which it reads raw from the app namespace; the other constructors keep the
 * inflated defaults. setBadgeCount controls the badge afterwards. It starts at 0, so the badge
 * stays hidden until a positive count arrives.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class FragmentMsgItem extends LinearLayout {

	private ImageView icon;
	private TextView titleText;
	private TextView badgeText;
	private View bottomLine;

	public FragmentMsgItem(Context context) {
		super(context);
		initView(context);
	}

	public FragmentMsgItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		// Missing attributes fall back to square_default_icon, a null title that shows as empty
		// text, and a visible bottom line.
		int iconId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "fra_icon",
				R.drawable.square_default_icon);
		String titleTxt = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res-auto", "fra_title");
		boolean isShowBottomLine = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto", "fra_bottom_show",
				true);

		icon.setImageResource(iconId);
		titleText.setText(titleTxt);

		if (!isShowBottomLine) {
			bottomLine.setVisibility(View.GONE);
		}
	}

	public FragmentMsgItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	private LinearLayout.LayoutParams createLineParams() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, CommonUtils.dipToPx(getContext(),
						0.5f));
		return params;
	}

	private void initView(Context context) {
		setOrientation(LinearLayout.VERTICAL);

		View contentView = View.inflate(context, R.layout.fragment_msg_item,
				null);

		icon = (ImageView) contentView.findViewById(R.id.iv_icon);
		titleText = (TextView) contentView.findViewById(R.id.tv_title);
		badgeText = (TextView) contentView.findViewById(R.id.tv_badge);

		int padding = CommonUtils.dipToPx(context, 12.0f);
		// Overwrites any padding from the layout root with 12 dp on all four sides.
		contentView.setPadding(padding, padding, padding, padding);
		addView(contentView);

		bottomLine = new View(context);
		bottomLine.setBackgroundColor(Color.parseColor("#E8E8E8"));
		addView(bottomLine, createLineParams());

		setBadgeCount(0);
	}

	public void setBadgeCount(int count) {
		// Zero or a negative count hides the badge, and anything above 99 shows "99+": 150 gives
		// "99+", while 7 gives "7".
		if (count <= 0) {
			badgeText.setVisibility(View.GONE);
		} else if (count > 99) {
			badgeText.setVisibility(View.VISIBLE);
			badgeText.setText("99+");
		} else {
			badgeText.setVisibility(View.VISIBLE);
			badgeText.setText(String.valueOf(count));
		}
	}

}
