/*
 * Shows a full-screen splash layout, stores itself in the static instance field, and after 1000 ms
 * runs SplashLaunchTask. onPause and onResume forward the lifecycle to the Umeng analytics and
 * JPush SDKs. loadIndexData sends an index-loading request with fixed parameters, and its reply
 * goes to SplashRequestCallback.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.network.RequestBuilder;

public class SplashActivity extends Activity {

	public static SplashActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		instance = this;
		new Handler().postDelayed(new SplashLaunchTask(this), 1000);
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
		JPushInterface.onResume(this);
	}

	final void loadIndexData() {
		final RequestBuilder request = new RequestBuilder();
		request.put("action", "index_system_loading");
		request.put("travelid", "1");
		request.put("content", "content");
		request.send(new SplashRequestCallback(this));
	}
}
