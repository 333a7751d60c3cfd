/*
 * Settings screen that routes each row to another screen, clears the on-disk cache and logs out.
 * Cache clearing shows a reused loading dialog and deletes ServerConfig.cachePath on a background
 * thread. That thread reports back to handler by message code, and handler closes the dialog and
 * refreshes the shown size on success. Logging out signs out of chat, blanks the stored user id,
 * flags the logout in preferences, finishes the screen and clears the JPush alias.
 */
package com.tortetec.youyoujourney.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.h5.AppAboutUsActivity;
import com.tortetec.youyoujourney.h5.UserHelpActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.hx.yychatroom.helper.ChatHelper;
import com.tortetec.youyoujourney.view.MyRelativeItem;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashSet;
import java.util.Set;

/**
 * 系统设置
 */
public class UserSettingActivity extends BaseActivity implements OnClickListener {
	
	@ViewInject(R.id.layout_public_head)PublicHeadLayout headLayout; 
	@ViewInject(R.id.item_update_password)MyRelativeItem changePasswordItem;
	@ViewInject(R.id.item_update_helper)MyRelativeItem helperItem;
	@ViewInject(R.id.item_clear_cache)MyRelativeItem clearCacheItem;
	@ViewInject(R.id.item_contact_us)MyRelativeItem chatItem;
	@ViewInject(R.id.item_app_help)MyRelativeItem helpItem;
	@ViewInject(R.id.item_about_app)MyRelativeItem aboutItem;
	@ViewInject(R.id.item_user_blacklist)MyRelativeItem blackListItem;
	@ViewInject(R.id.button_logout)Button logoutButton;
	/**
	 * Created on first use by clearCache and reused for later clears; handler dismisses it when a
	 * result arrives.
	 */
	Dialog progressDialog;
	
	/**
	 * 显示缓存大小
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if (progressDialog!= null) {
				progressDialog.dismiss();
			}
			if (msg.what ==  ServerConfig.VALUE_CLEAR_CACHE_SUCCESS) {
				showCacheSize();
				ToastUtils.showToast(UserSettingActivity.this, "清除缓存成功");
			}
			else if (msg.what ==  ServerConfig.VALUE_CLEAR_CACHE_FALSE) {
				ToastUtils.showToast(UserSettingActivity.this, "清除缓存失败");
			}
		};
	};
	
	
	final void showCacheSize(){
		// Formats the total size under the cache path for the row subtitle; called at start and
		// after each successful clear.
		String cacheSize = StringUtils.formatSize(StorageUtils.getCacheSize(ServerConfig.cachePath));
		clearCacheItem.setSubtitle(cacheSize);
	}
	
	
	private void setListeners(){
		// The back button has its own listener, so button_back does not appear in onClick.
		headLayout.backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		changePasswordItem.setOnClickListener(this);
		helperItem.setOnClickListener(this);
		clearCacheItem.setOnClickListener(this);
		chatItem.setOnClickListener(this);
		helpItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		blackListItem.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}
	
	/**
	 * 执行退出登录操作
	 */
	private void logout() {
		ChatHelper.getInstance().logout(true,null);
		// The stored id is blanked rather than removed; setJPushAlias in the registration screen
		// treats an empty id as no user.
		PrefsUtils.putValue(AppContext.getContext(),"userid","");
		finish();
		PrefsUtils.putValue(AppContext.getContext(), "user_has_logout_temp", true);
		
		Set<String> tag = new HashSet<String>();
		// The alias is reset to an empty string with a tag set holding only an empty string,
		// replacing the alias bound from the user id.
		tag.add("");
		JPushInterface.setAliasAndTags(UserSettingActivity.this, "", tag, new TagAliasCallback() {
			
			@Override
			public void gotResult(int code, String alias, Set<String> tags) {
				if (code == 0) {
					Log.i("JPush", "setJPushAlias success");
				}else {
					Log.e("JPush", "setJPushAlias fail: code = " + code);
				}
			}
		});
	}
	
	/**
	 * 清除缓存线程
	 */
	private void startClearThread(){
		new Thread(){
			public void run() {
				// File deletion runs off the main thread, and the result is handed to handler
				// instead of touching views here.
				boolean _result = StorageUtils.FileDel(ServerConfig.cachePath);
				if (_result == true) {
					handler.sendEmptyMessage(ServerConfig.VALUE_CLEAR_CACHE_SUCCESS);
				} else {
					handler.sendEmptyMessage(ServerConfig.VALUE_CLEAR_CACHE_FALSE);
				}
			};
		}.start();
	}
	
	/**
	 * 清除缓存
	 */
	private void clearCache(){
		Dialog dialog = null;
		if (progressDialog == null) {
			dialog = DialogUtils.createLoadingBuilder(this, "操作中...").create();
			progressDialog = dialog;
		}
		progressDialog.show();
		startClearThread();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.item_update_password:
			enterActivity(UserUpdatePasswordActivity.class, false);
			break;
		case R.id.item_update_helper:
			enterActivity(YyHelperActivity.class, false);
			break;
		case R.id.item_clear_cache:
			clearCache();
			break;
		case R.id.item_contact_us:
			// Opens the chat screen with fixed username and userId extras, started through
			// AppContext rather than this activity.
			Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
			intent.putExtra("username", "小朋");
			intent.putExtra("userId", "13900000000");
			AppContext.startActivity(intent);
			break;
		case R.id.item_app_help:
			enterActivity(UserHelpActivity.class, false);
			break;
		case R.id.item_about_app:
			enterActivity(AppAboutUsActivity.class, false);
			break;
		case R.id.item_user_blacklist:
			enterActivity(UserBlackListActivity.class, false);
			break;
		case R.id.button_logout:
			logout();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_user_setting);
		ViewUtils.inject(this);
		setListeners();
		showCacheSize();
	}
}
