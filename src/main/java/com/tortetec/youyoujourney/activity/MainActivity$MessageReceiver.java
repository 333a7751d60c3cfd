package com.tortetec.youyoujourney.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.tortetec.youyoujourney.fragment.MessageFragment;
import com.tortetec.youyoujourney.receiver.PushReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * broadcastreceiver
 */
public class MainActivity$MessageReceiver extends PushReceiver {
	
	/**
	 * Lets the receiver reach the activity's fragment list, notification icon and pushType.
	 */
	final MainActivity mainActivity;

	public MainActivity$MessageReceiver(MainActivity mainactivity) {
		super();
		mainActivity = mainactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// 取出跳转页面的信息
		handlePushExtras(bundle);

		// Only NOTIFICATION_RECEIVED shows the icon. Other actions only update the badges from the
		// extras.
		if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			mainActivity.notificationIcon.setVisibility(View.VISIBLE);
		}

	}

	private String handlePushExtras(final Bundle bundle) {

		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {

			// The EXTRA_EXTRA JSON must have a "type" holding an integer string. 3 marks system
			// messages and 4 marks chat messages.
			if (key.equals(JPushInterface.EXTRA_EXTRA)
					&& !bundle.getString(JPushInterface.EXTRA_EXTRA)
							.isEmpty()) {
				try {
					JSONObject jSONObject = new JSONObject(
							bundle.getString(JPushInterface.EXTRA_EXTRA));
					String type = jSONObject.optString("type");

					Integer posType = Integer.valueOf(type);
					// Index 3 of MainActivity's list is the MessageFragment.
					MessageFragment msgFragment = (MessageFragment) mainActivity.fragments
							.get(3);

					// Stored for every type, including ones with no badge.
					mainActivity.pushType = posType;

					switch (posType) {
					case 3:
						// 拿到系统消息的fragment，然后设置系统消息的点标签
						if (msgFragment != null
								&& msgFragment.sysMsgGroup != null) {
							msgFragment.sysMsgGroup
									.setVisibility(View.VISIBLE);
						}

						break;
					case 4:
						// 拿到我的消息的fragment，然后设置我的消息的点标签
						if (msgFragment != null
								&& msgFragment.chatMsgGroup != null) {
							msgFragment.chatMsgGroup
									.setVisibility(View.VISIBLE);
						}
						break;

					default:
						break;
					}

					sb.append(type);

				} catch (JSONException e) {
					Log.e("MainActivity", "Get message extra JSON error!");
				}

			}
		}
		// Holds the parsed type, or is empty when no extra JSON is present.
		return sb.toString();
	}
}
