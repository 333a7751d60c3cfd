/*
 * Inflates fragment_msg_item_desc straight into this LinearLayout and fills the icon and title
 * from raw app-namespace attributes, with square_default_icon as the default icon. The
 * three-argument constructor skips those attributes. The badge starts hidden through
 * setBadgeCount(0).
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class FragmentMsgItemDesc extends LinearLayout {

	private ImageView icon;
	private TextView titleText;
	private ImageView arrowIcon;
	private TextView descText;
	private TextView badgeText;

	public FragmentMsgItemDesc(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);

		int iconId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "fra_desc_icon",
				R.drawable.square_default_icon);
		String titleTxt = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res-auto", "fra_desc_title");

		icon.setImageResource(iconId);
		titleText.setText(titleTxt);
	}

	public FragmentMsgItemDesc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.fragment_msg_item_desc, this);

		icon = (ImageView) findViewById(R.id.iv_icon);
		titleText = (TextView) findViewById(R.id.tv_title);
		arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
		descText = (TextView) findViewById(R.id.tv_desc);
		badgeText = (TextView) findViewById(R.id.tv_badge);

		setBadgeCount(0);
	}

	public void setBadgeCount(int count) {
		// INVISIBLE keeps the badge's space so the row does not shift. Any positive count is shown
		// in full with no "99+" cap, so 150 shows "150".
		if (count <= 0) {
			badgeText.setVisibility(View.INVISIBLE);
		} else {
			badgeText.setVisibility(View.VISIBLE);
			badgeText.setText(String.valueOf(count));
		}
	}
}
