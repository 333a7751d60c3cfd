/*
 * Shows another user's travel list. It reads a serialized UserinfoEntity from the "userinfo" extra
 * and adds the view built by UserInfoPageView to the frame container. initHeader sets the header
 * title and the back-button listener.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean.DatasEntity.UserinfoEntity;
import com.tortetec.youyoujourney.pager.UserInfoPageView;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class TravelListPagerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel_list_pager);
		initHeader();
		FrameLayout container = (FrameLayout) findViewById(R.id.fl_container);
		// The launching intent must carry extras holding "userinfo".
		UserinfoEntity userinfoEntity = (UserinfoEntity) getIntent().getExtras().getSerializable("userinfo");
		container.addView(new UserInfoPageView(this, userinfoEntity).createView());
		
		
	}
	private void initHeader() {
		PublicHeadLayout layout = (PublicHeadLayout) findViewById(2131623956);
		layout.setTitleText("TA的旅图");
		layout.backButton.setOnClickListener(new HeaderBackListener(this));
			
	}
}
