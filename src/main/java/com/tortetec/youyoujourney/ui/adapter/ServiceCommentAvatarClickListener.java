package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyDetailBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

/**
 * Opens UserDetailActivity for the author of a comment entry, passing uid and username extras,
 * started from the clicked view's context.
 */
class ServiceCommentAvatarClickListener
		implements View.OnClickListener {
	final ServiceCommentAdapter adapter;
	final JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity entity;

	ServiceCommentAvatarClickListener(ServiceCommentAdapter paramAdapter, JourneyDetailBean.DatasEntity.ProdinfoEntity.EvallistEntity paramEvallistEntity) {
		adapter = paramAdapter;
		entity = paramEvallistEntity;
	}

	@Override
	public void onClick(View paramView) {
		Intent localIntent = new Intent(paramView.getContext(), UserDetailActivity.class);
		localIntent.putExtra("uid", entity.uid);
		localIntent.putExtra("username", entity.username);
		paramView.getContext().startActivity(localIntent);
	}
}
