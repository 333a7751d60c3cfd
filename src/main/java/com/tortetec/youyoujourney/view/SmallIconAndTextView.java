/*
 * Menu item with an icon over a label, both set from raw res-auto attributes "image" and "txview"
 * when inflated from XML.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class SmallIconAndTextView extends LinearLayout {
	
	RecyclableImageView iconView;
	TextView textView;

	public SmallIconAndTextView(Context context, AttributeSet attrs) {
		// Delegates with default style 0, so attrs must be non-null.
		this(context, attrs, 0);
	}

	public SmallIconAndTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
		// When no image attribute is given, the fallback is the menu_my_yp drawable.
		int image = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "image", R.drawable.menu_my_yp);
		iconView.setImageResource(image);
		// A missing txview attribute gives null, which a TextView shows as empty text.
		String txview = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "txview");
		textView.setText(txview);
	}

	private void initViews(Context context) {
		// The layout must contain a RecyclableImageView with id img, or the cast fails.
		inflate(context, R.layout.small_icon_text_item, this);
		iconView = (RecyclableImageView) findViewById(R.id.img);
		textView = (TextView) findViewById(R.id.txtview);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

}
