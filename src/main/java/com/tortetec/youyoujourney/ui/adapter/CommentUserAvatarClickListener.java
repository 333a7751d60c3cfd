/*
 * Opens the profile of a comment's author when the view is tapped, using the comment entry held
 * since the listener was constructed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyCommentBean.DatasEntity.EvallistEntity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class CommentUserAvatarClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	/**
	 * Fixed at construction, so each listener opens the author of its own entry.
	 */
	final EvallistEntity entity;

	CommentUserAvatarClickListener(CommentAdapter commentAdapter,
			EvallistEntity evallistEntity) {
		adapter = commentAdapter;
		entity = evallistEntity;
	}

	@Override
	public void onClick(View v) {
		// Opens the commenter's profile from the clicked view's own context, passing uid and
		// username as extras.
		Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
		intent.putExtra("uid", entity.uid);
		intent.putExtra("username", entity.username);
		// Starting from the view's context avoids a new-task flag when that context is an
		// activity.
		v.getContext().startActivity(intent);
	}
}
