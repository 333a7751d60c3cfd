/*
 * Shows the journeys the user has sold as tabbed pages, using the same titled pager layout as the
 * published list but with SalePagerAdapter and SalePageListener. Only the back button acts, and it
 * closes the screen. The action button is given this activity as listener, but onClick has no case
 * for it, and it is hidden once setup ends.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.TabPageIndicator;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * 我售出的行程-全部、未付款、未进行、已结束、待评价、退款 条目
 * 
 */

public class UserHasSaleActivity extends FragmentActivity implements View.OnClickListener {
	@ViewInject(R.id.titleText)
	TextView titleView;
	@ViewInject(R.id.backButton)
	ImageView backButton;
	@ViewInject(R.id.publishButton)
	TextView actionButton;
	/**
	 * Six status labels, static and package-visible for other classes in this package.
	 */
	static final String[] statusLabels = new String[] {"全部", "未付款", "未进行",
			"已结束", "待评价", "退款"};
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.travel_publish_titled);
		ViewUtils.inject(this);
		SalePagerAdapter adapter = new SalePagerAdapter(this,
				getSupportFragmentManager());
		ViewPager contentPager = (ViewPager) this
				.findViewById(R.id.contentPager);
		contentPager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator) this
				.findViewById(R.id.contentIndicator);
		indicator.setBackgroundColor(0xFFFFFFFF);
		indicator.setViewPager(contentPager);
		indicator.setOnPageChangeListener(new SalePageListener(this));
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		titleView.setText("我售出的行程");
		// Hidden last, after its listener is set; GONE also removes it from the title bar's
		// layout.
		actionButton.setVisibility(View.GONE);
	}
}
