/*
 * Opens the user detail screen when a guide row is tapped. It passes the guide's uid and username
 * as extras and starts the activity from the tapped view's own context.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.ServiceListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class GuideClickListener
		implements View.OnClickListener {
	final ServiceGuideAdapter adapter;
	final ServiceListBean.DatasBean.GuideslistBean guide;

	GuideClickListener(ServiceGuideAdapter adapter, ServiceListBean.DatasBean.GuideslistBean guide) {
		this.adapter = adapter;
		this.guide = guide;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
		intent.putExtra("uid", guide.uid);
		intent.putExtra("username", guide.username);
		view.getContext().startActivity(intent);
	}
}
