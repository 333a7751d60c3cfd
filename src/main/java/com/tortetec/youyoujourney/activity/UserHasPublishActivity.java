/*
 * Shows the user's published journeys as swipeable pages under a tab strip, with a back button
 * that closes the screen and a publish button that opens the journey publishing screen. onCreate
 * sets the layout and injects the annotated views. It then attaches PublishPagerAdapter to the
 * pager, links the tab indicator to that pager and wires the two buttons.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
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
 * 我发布的行程-出售中、库存、已结束、审核中 条目
 * 
 */

public class UserHasPublishActivity extends FragmentActivity implements View.OnClickListener {
	@ViewInject(R.id.titleText)
	TextView titleView;
	@ViewInject(R.id.backButton)
	ImageView backButton;
	@ViewInject(R.id.publishButton)
	TextView publishButton;

	/**
	 * Four status labels, static and package-visible so other classes in this package can read
	 * them without an instance.
	 */
	static final String[] statusLabels = new String[] {"出售中", "库存", "已结束", "审核中"};
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		case R.id.publishButton:
			Intent intent = new Intent(this, PublishJourneyActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.travel_publish_titled);
		// Fills the @ViewInject fields from the layout just set; the listeners and the title below
		// rely on them being non-null.
		ViewUtils.inject(this);

		PublishPagerAdapter adapter = new PublishPagerAdapter(this,
				getSupportFragmentManager());
		ViewPager contentPager = (ViewPager) this.findViewById(R.id.contentPager);
		contentPager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator) this
				.findViewById(R.id.contentIndicator);
		indicator.setBackgroundColor(0xFFFFFFFF);
		indicator.setViewPager(contentPager);
		indicator.setOnPageChangeListener(new PublishPageListener(this));
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		titleView.setText("我发布的行程");
	}
}
