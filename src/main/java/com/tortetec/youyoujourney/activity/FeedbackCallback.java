/*
 * Receives the feedback upload result for YyHelperActivity. Both outcomes clear
 * activity.submitting so the form can be sent again. CommonUtils.isSuccess on the body text
 * decides success, and only a success closes the activity.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Context;

import com.tortetec.youyoujourney.rx.ProgressSubscriber;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

class FeedbackCallback extends ProgressSubscriber<ResponseBody> {
	
	final YyHelperActivity activity;
	final String itemName;
	
	FeedbackCallback(YyHelperActivity activity,Context context,int message,String itemName){
		super(context,message);
		this.activity = activity;
		this.itemName = itemName;
	}

	@Override
	public void onMessage(String error) {
		activity.submitting = false;
		AppLog.debug("--upload error ---" + error);
		activity.showToast("抱歉" + itemName + "失败，请稍候重试!");
	}

	@Override
	public void onData(ResponseBody data) {
		activity.submitting = false;
		try {
			// The body can be read only once. If reading fails, control goes to the IOException
			// branch and shows the same failure toast.
			String result = data.string();
			if (CommonUtils.isSuccess(result)) {
				// Type 0 gets the suggestion thanks, and any other type gets the
				// reply-within-three-working-days message.
				if (activity.feedbackType == 0) {
					activity.showToast("您的建议已提交，感谢您的参与！");
				} else {
					activity.showToast("感谢您的反馈，我们会在3个工作日内进行处理并回复。");
				}
				activity.finish();
			} else {
				activity.showToast("抱歉" + itemName + "失败，请稍候重试!");
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.showToast("抱歉" + itemName + "失败，请稍候重试!");
		}
	}

}
