/*
 * Hosts the app's five bottom tabs. A RadioGroup selection is mapped in onCheckedChanged to an
 * index into fragments, and switchTab swaps that fragment into the main content area. Tabs 3 and 4
 * need a stored user id. Without one, switchTab saves the index in pendingTab and opens the login
 * screen, and onActivityResult then shows that tab or falls back to home. onCreate builds the
 * fragments before the views because checking the home button already calls switchTab(0), and it
 * registers push, chat-connection and chat-event listeners that onDestroy unregisters.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.TabFragment;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.update.AppUpdater;
import com.tortetec.youyoujourney.fragment.DiscoverFragment;
import com.tortetec.youyoujourney.fragment.HomeFragment;
import com.tortetec.youyoujourney.fragment.ItineraryFragment;
import com.tortetec.youyoujourney.fragment.MessageFragment;
import com.tortetec.youyoujourney.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * app的首页，包含5个子页面
 * 
 */
public class MainActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	public RadioGroup radioGroup;
	public RadioButton homeTabButton;
	public RadioButton mineTabButton;
	public ImageView notificationIcon;

	/**
	 * The order must match onCheckedChanged: home, itinerary, discover, message, mine. switchTab's
	 * login check relies on message and mine sitting at indexes 3 and 4.
	 */
	List<TabFragment> fragments;
	private final int startTab = 1;
	/**
	 * Holds the tab index asked for while logged out. onActivityResult opens it once the login
	 * screen returns 200.
	 */
	private int pendingTab = 0;
	private DisplayMetrics displayMetrics;
	/**
	 * These three are kept so onDestroy can unregister each one. Each stays null if onCreate never
	 * reached its registration, which is why onDestroy null-checks them.
	 */
	private MainActivity$MessageReceiver messageReceiver;
	private EMEventListener eventListener;
	private ChatConnectionListener connectionListener;
	// 最近一次推送消息的类型
	public int pushType;

	private void initShareSdk() {
		ShareSDK.initSDK(this); // 初始化分享模块的sdk
	}

	// 切换当前显示的子页面
	private void switchTab(int tabFragmentIndex) {

		// 如果当前用户没有登录，发起一个请求到登录界面
		if ((tabFragmentIndex == 3 || tabFragmentIndex == 4)
				&& TextUtils.isEmpty(PrefsUtils.getString(AppContext.getContext(),
						"userid", ""))) {
			pendingTab = tabFragmentIndex;
			Intent intent = new Intent(this, UserLoginActivity.class);
			// Request code 1 is the one onActivityResult matches in order to resume pendingTab.
			startActivityForResult(intent, 1);
			return;
		}

		// commitAllowingStateLoss lets the swap run from onActivityResult and onResume. Those can
		// be reached after the state is saved, where a plain commit would throw
		// IllegalStateException.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.main_content, fragments.get(tabFragmentIndex))
				.commitAllowingStateLoss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// Must run before initViews: checking the home button there fires onCheckedChanged, which
		// calls fragments.get(0).
		initFragments();
		initViews();
		checkAppVersion();
		registerPushReceiver();
		registerConnectionListener();
		registerEventListener2();
		initShareSdk();
	}

	// 在启动第一个子页面之前，初始化化所有的5个主页面
	private void initFragments() {

		fragments = new ArrayList<TabFragment>();
		fragments.add(new HomeFragment());
		fragments.add(new ItineraryFragment());
		fragments.add(new DiscoverFragment());
		fragments.add(new MessageFragment());
		fragments.add(new MineFragment());
	}

	// 对父页面中的控件进行初始化
	private void initViews() {

		radioGroup = (RadioGroup) findViewById(R.id.radio_group);
		homeTabButton = (RadioButton) findViewById(R.id.main_tab_home);
		mineTabButton = (RadioButton) findViewById(R.id.main_tab_me);
		notificationIcon = (ImageView) findViewById(R.id.img_mine_notify);
		radioGroup.setOnCheckedChangeListener(this);
		// 默认选中主页
		radioGroup.check(R.id.main_tab_home);

		// 获取屏幕尺寸
		displayMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		// 判断是否从系统通知栏数据包启动
		Intent startIntent = getIntent();
		// Only a launch carrying isNotification=true shows the icon. Hiding uses INVISIBLE here,
		// which keeps the icon's space, while setNotificationIconVisible hides with GONE.
		Boolean isNotification = startIntent.getBooleanExtra("isNotification",
				false);
		if (isNotification) {
			notificationIcon.setVisibility(View.VISIBLE);
		} else {
			notificationIcon.setVisibility(View.INVISIBLE);
		}
	}

	// 设置是否显示通知提醒
	public void setNotificationIconVisible(Boolean flag) {

		notificationIcon.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Both preference flags are one-shot and are cleared after use, so the forced switch
		// happens on a single resume. Checking the button triggers switchTab only if it was not
		// already checked, so the explicit switchTab covers the already-checked case.
		if (PrefsUtils.getBoolean(AppContext.getContext(),
				"user_has_logout_temp", Boolean.valueOf(false))) {
			homeTabButton.setChecked(true);
			switchTab(0);
			PrefsUtils.putBoolean(AppContext.getContext(),
					"user_has_logout_temp", false);
		}
		if (PrefsUtils.getBoolean(AppContext.getContext(),
				"_time_register", Boolean.valueOf(false))) {

			mineTabButton.setChecked(true);
			switchTab(4);
			PrefsUtils.putBoolean(AppContext.getContext(),
					"_time_register", false);
		}
	}

	// 处理登录界面返回的结果，如果用户未登录则回到主页
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		case 1: // 判断是否需要直接返回到主页
			// Only 200 counts as a successful login. Any other code, including a back-out from the
			// login screen, re-checks home, which shows tab 0 through onCheckedChanged.
			if (resultCode != 200) {
				homeTabButton.setChecked(true);
			} else {
				switchTab(pendingTab);
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Button ids map to fragment indexes; an unknown id does nothing.
		switch (checkedId) {
		case R.id.main_tab_home:
			switchTab(0);
			break;
		case R.id.main_tab_itinerary:
			switchTab(1);
			break;
		case R.id.main_tab_tour:
			switchTab(2);
			break;
		case R.id.main_tab_msg:
			switchTab(3);
			break;
		case R.id.main_tab_me:
			switchTab(4);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After the SDK stops, each listener registered in onCreate is removed so the chat manager
		// and system keep no reference to this finished activity.
		stopShareSdk();
		// 取消广播监听
		if (messageReceiver != null) {
			unregisterReceiver(messageReceiver);
		}

		if (eventListener != null) {
			// 注销消息监听
			EMChatManager.getInstance().unregisterEventListener(eventListener);
		}

		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(connectionListener);
		}
	}

	private void stopShareSdk() {

		ShareSDK.stopSDK(this); // 停止分享模块的sdk
	}

	// 监听连接状态的变化
	private void registerConnectionListener() {
		connectionListener = new ChatConnectionListener(
				this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	// 注册聊天消息监听
	private void registerEventListener2() {

		eventListener = new ChatEventListener(this);
		EMChatManager.getInstance().registerEventListener(eventListener);
	}

	// 检查是否有新的版本更新
	private void checkAppVersion() {

		// The installed version is compared against stored strings. Both must parse as decimals,
		// or Double.valueOf throws. Example: installed 1.5, update_ver 1.6, current_version 1.5
		// gives 1.5 < 1.6, so the first branch runs with true. Installed 1.5, empty update_ver and
		// current_version 1.4 takes the second branch with false. An empty current_version calls
		// nothing.
		String currentVer = PrefsUtils.getString(AppContext.getContext(),
				"current_version", "");
		String updateVer = PrefsUtils.getString(AppContext.getContext(),
				"update_ver", "");
		String updateUrl = PrefsUtils.getString(AppContext.getContext(),
				"update_desc", "");

		Log.d("MainActivity", "curver----<<<>>>" + currentVer);
		Log.d("MainActivity", "update_ver----<<<>>>" + updateVer);

		AppUpdater dialog = new AppUpdater(this);

		if (!TextUtils.isEmpty(updateVer) && !TextUtils.isEmpty(currentVer)
				&& Double.valueOf(DateUtil.getVersionName(this)) < Double.valueOf(updateVer)) {

			dialog.checkVersion(Double.valueOf(currentVer), Double.valueOf(DateUtil
					.getVersionName(this)), updateUrl, true);

		} else if (!TextUtils.isEmpty(currentVer)
				&& !currentVer.equals(DateUtil.getVersionName(this))) {

			dialog.checkVersion(Double.valueOf(currentVer), Double.valueOf(DateUtil
					.getVersionName(this)), updateUrl, false);
		}

	}

	private void registerPushReceiver() {

		messageReceiver = new MainActivity$MessageReceiver(this);
		// The receiver gets only these push actions, and only when the broadcast carries the app's
		// package category.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.jpush.android.intent.REGISTRATION");
		filter.addAction("cn.jpush.android.intent.MESSAGE_RECEIVED");
		filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
		filter.addAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
		filter.addAction("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK");
		filter.addAction("cn.jpush.android.intent.CONNECTION");
		filter.addCategory("com.tortetec.youyoujourney");

		registerReceiver(messageReceiver, filter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Two back presses within 500 ms finish the activity. Example: a press at 10000 ms
			// shows the toast, and a second at 10300 ms gives 300 < 500 and exits. A second at
			// 10600 ms shows the toast again. Returning true for back keeps the default handling
			// from also closing the activity.
			if (SystemClock.elapsedRealtime() - lastBackPressTime < 500L) {
				finish();
			} else {
				ToastUtils.showToast(MainActivity.this, "再按一次退出朋游");
				lastBackPressTime = SystemClock.elapsedRealtime();
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Starts at 0, so the first press in practice only shows the toast, since time since boot far
	 * exceeds 500 ms.
	 */
	long lastBackPressTime = 0L;

}
