/*
 * Shows the journeys the user has joined as tabbed pages, reusing the titled pager layout with
 * JoinPagerAdapter and JoinPageListener. Unlike the sibling screens, it does not bind or set the
 * title text. It also hides the action button; only back is wired, and it closes the screen.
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
 * 我参加的行程-全部、未付款、已付款、待评价、退款 条目
 * 
 */

public class UserJoinJourneyActivity extends FragmentActivity implements View.OnClickListener {


	@ViewInject(R.id.backButton)
	ImageView backButton;
	@ViewInject(R.id.publishButton)
	TextView actionButton;
	/**
	 * Five status labels, static and package-visible for other classes in this package.
	 */
	static final String[] statusLabels = new String[] {"全部", "未付款", "已付款",
		"待评价", "退款"};

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.travel_publish_titled);
		// Must follow setContentView so the injected back and action views exist before they are
		// used below.
		ViewUtils.inject(this);
		JoinPagerAdapter adapter = new JoinPagerAdapter(this,
				getSupportFragmentManager());
		ViewPager contentPager = (ViewPager) this
				.findViewById(R.id.contentPager);
		contentPager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator) this
				.findViewById(R.id.contentIndicator);
		indicator.setBackgroundColor(0xFFFFFFFF);
		indicator.setViewPager(contentPager);
		indicator.setOnPageChangeListener(new JoinPageListener(this));
		backButton.setOnClickListener(this);
		actionButton.setVisibility(View.GONE);
	}
}
