/*
 * Price option tile that shows a per-visit price and a service duration in hours or days, and
 * forwards the selected state to its duration label.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class ServiceChosePriceItem extends FrameLayout {

	private TextView priceView;
	private TextView durationView;

	public ServiceChosePriceItem(Context context) {
		super(context);
		initViews();
	}
	public ServiceChosePriceItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public ServiceChosePriceItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}
	private void initViews() {
		// Inflates without attaching, then adds the view, so the root layout params are resolved
		// against this FrameLayout.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.service_chose_price_item, this, false);
		addView(view);
		priceView = (TextView) findViewById(R.id.price);
		durationView = (TextView) findViewById(R.id.txtDuration);
	}
	public void setPrice(String price) {
		// An empty price is ignored and the previous text stays.
		if (TextUtils.isEmpty(price)) {
			return;
		}
		// The price is shortened by trimAfterDot, then given the per-visit suffix.
		priceView.setText(CommonUtils.trimAfterDot(price) + "元/次");
	}
	public void setDuration(String duration, String welfareUnit) {
		// An empty duration is ignored. A non-empty duration needs welfareUnit to be non-null.
		if (TextUtils.isEmpty(duration)) {
			return;
		}
		String unit;
		// Unit code "1" means hours; any other value means days.
		if (welfareUnit.equals("1")) {
			unit = "小时";
		} else {
			unit = "天";
		}
		// 服务时长X小时|天
		StringBuilder sb = new StringBuilder("(");
		// Example: duration "3" with unit "1" gives "(服务时长3小时)".
		sb.append("服务时长")
		.append(duration)
		.append(unit)
		.append(")");
		durationView.setText(sb.toString());
	}
	@Override
	public void setSelected(boolean selected) {
		// super is not called, so only the duration label's selected state changes and the frame's
		// own does not.
		durationView.setSelected(selected);
	}
}
