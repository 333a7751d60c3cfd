/*
 * A tap on any guide page records that the first run is over, then opens MainActivity and closes
 * the guide.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class GuidePageClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;

	GuidePageClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The flag is stored as false before the guide closes.
		SharedPrefs.putBooleanPref(AppUtils.getAppContext(),
				"is_first_enter", false);
		Intent intent = new Intent(adapter.activity, MainActivity.class);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
	}
}
