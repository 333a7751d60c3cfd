package com.tortetec.youyoujourney.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收 PublishTodayService 的发布结果广播（"com.tortetec.youyoujourney.publishtoday"）：
 * 提示结果，并从第一页重新加载旅图列表（成功时换上服务器数据，失败时去掉临时旅图）
 */
public class PublishReceiver extends BroadcastReceiver {
    final TravelListPagerActivity activity;

    public PublishReceiver(TravelListPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 缺少 publish_result 视为失败
        boolean success = intent.getBooleanExtra("publish_result", false);
        activity.showToast(success ? "发布成功" : "发布失败");
        if (activity.presenter != null) {
            activity.presenter.requestLoad(true, activity.createRequestBundle());
        }
    }
}
