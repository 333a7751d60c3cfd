/*
 * Groups five OrderItemView rows inflated from view_refund_item. Each row's message is filled
 * through setMsgGray, so every value uses that gray colour. The first row can also be hidden.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;

public class RefundItem extends LinearLayout {

	private OrderItemView firstItem;
	private OrderItemView secondItem;
	private OrderItemView thirdItem;
	private OrderItemView fourthItem;
	private OrderItemView fifthItem;

	public RefundItem(Context context) {
		this(context, null);
	};

	public RefundItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	};

	public RefundItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The layout is inflated into this view, so the rows are found with this view's own
		// findViewById. The casts require each id to be an OrderItemView in the layout.
		View.inflate(context, R.layout.view_refund_item, this);
		firstItem = (OrderItemView) findViewById(R.id.first);
		secondItem = (OrderItemView) findViewById(R.id.second);
		thirdItem = (OrderItemView) findViewById(R.id.third);
		fourthItem = (OrderItemView) findViewById(R.id.five);
		fifthItem = (OrderItemView) findViewById(R.id.fifth);
	}

	public void hideFirstItem() {
		// GONE also removes the row's space, so the rows below move up.
		firstItem.setVisibility(View.GONE);
	}

	public void setFirstItem(String text) {
		firstItem.setMsgGray(text);
	}

	public void setSecondItem(String text) {
		secondItem.setMsgGray(text);
	}

	public void setThirdItem(String text) {
		thirdItem.setMsgGray(text);
	}

	public void setFifthItem(String text) {
		fifthItem.setMsgGray(text);
	}

	public void setFourthItem(String text) {
		fourthItem.setMsgGray(text);
	}
}
