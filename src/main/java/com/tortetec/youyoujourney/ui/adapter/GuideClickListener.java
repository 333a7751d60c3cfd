package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.ServiceListBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

/**
 * Opens UserDetailActivity for the clicked guide from the clicked view's context, passing its uid
 * and username as extras.
 */
class GuideClickListener
		implements View.OnClickListener {
	final ServiceGuideAdapter adapter;
	final ServiceListBean.DatasBean.GuideslistBean guide;

	GuideClickListener(ServiceGuideAdapter paramAdapter, ServiceListBean.DatasBean.GuideslistBean paramGuideslistBean) {
		adapter = paramAdapter;
		guide = paramGuideslistBean;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(paramView.getContext(), UserDetailActivity.class);
		localIntent.putExtra("uid", guide.uid);
		localIntent.putExtra("username", guide.username);
		paramView.getContext().startActivity(localIntent);
	}
}
