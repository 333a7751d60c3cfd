/*
 * A two-text row, an introduce label and a message value, inflated straight into this
 * LinearLayout. Attributes are read by raw name from the app namespace, and the two setMsg methods
 * pick the message colour on each call.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class OrderItemView extends LinearLayout {

	public TextView introduce;
	private TextView msg;

	public OrderItemView(Context context) {
		this(context, null);
	};

	public OrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// A view created in code has no attributes, so it keeps the layout's own text.
		if (attrs == null) {
			return;
		}
		String introduce = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "order_introduce");
		String msg = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "order_msg");
		// The locals shadow the fields, hence this. A missing attribute yields null, which
		// TextView shows as empty text.
		this.introduce.setText(introduce);
		this.msg.setText(msg);
	}

	private void init(Context context) {
		View.inflate(context, R.layout.view_order_item, this);
		introduce = (TextView) findViewById(R.id.introduce);
		msg = (TextView) findViewById(R.id.value);
	}

	public void setIntroduce(String text) {
		introduce.setText(text);
	}

	public void setMsgGray(String text) {
		msg.setTextColor(Color.parseColor("#545454"));
		msg.setText(text);
	}
	public void setMsgOrange(String text) {
		msg.setTextColor(Color.parseColor("#ff9933"));
		msg.setText(text);
	}

}
