/*
 * Handles a tap on the splash ad. When the ad has a non-empty msgurl, its numeric type picks the
 * screen to open, and the countdown message is removed before the activity closes.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.SplashBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class GuideAdClickListener implements View.OnClickListener {
	final GuideActivity activity;
	final SplashBean.DatasEntity.AdlistEntity entity;
	GuideAdClickListener(GuideActivity activity, SplashBean.DatasEntity.AdlistEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// With an empty msgurl the tap does nothing and the splash stays open.
		if(!TextUtils.isEmpty(entity.msgurl)){
			// Types 1 and 3 open the product detail with msgurl as pid and type "1" or "2". Type 2
			// opens a web page with msgurl, title and loadJS. Any other value opens nothing but
			// still closes the splash.
			switch (CommonUtils.parseIntSafe(entity.type)){
				case 1:
					{
						Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
						intent.putExtra("pid",entity.msgurl);
						intent.putExtra("type","1");
						intent.putExtra("isFrom",true);
						AppUtils.startIntentSafely(intent);
					}
					break;
				case 2:
					{
						Intent intent = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
						intent.putExtra("msgUrl",entity.msgurl);
						intent.putExtra("title",entity.title);
						intent.putExtra("loadJS",true);
						intent.putExtra("isFrom",true);
						AppUtils.startIntentSafely(intent);
					}
					break;
				case 3:
					{
						Intent intent = new Intent(AppUtils.getAppContext(), ProductDetailActivity.class);
						intent.putExtra("pid",entity.msgurl);
						intent.putExtra("type","2");
						intent.putExtra("isFrom",true);
						AppUtils.startIntentSafely(intent);
					}
					break;
			}
			// Without this, the pending countdown message would keep the handler rescheduling
			// itself after finish.
			activity.handler.removeMessages(0);
			activity.finish();
		}
	}
}
