/*
 * Opens a template example when its row is tapped. Adapter type 2 launches a web page activity
 * with a title and page URL, and any other type shows the adapter's in-app dialog instead.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

class ExampleClickListener
		implements View.OnClickListener {
	final TemplateExampleAdapter adapter;
	final TitleExampleBean.TemplatesEntity entity;

	ExampleClickListener(TemplateExampleAdapter adapter, TitleExampleBean.TemplatesEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		if (adapter.type == 2) {
			Intent intent = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
			// User type 2 gets a fixed title; other users get a title naming the template's area,
			// which is empty when no area code matches.
			if (CommonUtils.parseIntSafe(adapter.userType) == 2) {
				intent.putExtra("title", "服务详情示例");
			} else {
				intent.putExtra("title", "体验详情示例(" + adapter.getAreaName(entity) + ")");
			}
			// The first entry of example is the page path, so the list must not be empty here.
			intent.putExtra("msgUrl", "http://www.travel.example/" + entity.example.get(0));
			AppUtils.startIntentSafely(intent);
			return;
		}
		adapter.showExampleDialog(entity);
	}
}
