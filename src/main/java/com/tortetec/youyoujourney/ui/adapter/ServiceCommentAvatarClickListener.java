/*
 * Opens the user detail screen for a service comment's author when the view this is set on is
 * tapped. It passes the comment's uid and username as extras and starts the activity from the
 * tapped view's context, as GuideClickListener does for guides.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class ServiceCommentAvatarClickListener
		implements View.OnClickListener {
	final ServiceCommentAdapter adapter;
	final JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity entity;

	ServiceCommentAvatarClickListener(ServiceCommentAdapter adapter, JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), UserDetailActivity.class);
		intent.putExtra("uid", entity.uid);
		intent.putExtra("username", entity.username);
		view.getContext().startActivity(intent);
	}
}
