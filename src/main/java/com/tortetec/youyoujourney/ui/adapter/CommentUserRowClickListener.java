/*
 * Opens the commenter's profile when a comment row is clicked, and passes the comment's uid and
 * username as extras.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.tortetec.youyoujourney.domain.JourneyCommentBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;

class CommentUserRowClickListener implements
		View.OnClickListener {

	final CommentAdapter holder;
	final JourneyCommentBean.DatasEntity.EvallistEntity comment;

	CommentUserRowClickListener(CommentAdapter holder2,
			JourneyCommentBean.DatasEntity.EvallistEntity evallistEntity) {
		holder = holder2;
		comment = evallistEntity;
	}

	public void onClick(View v) {
		// Starts from the clicked view's own context, so the stored CommentAdapter is never needed
		// by this handler.
		Intent intent = new Intent(v.getContext(), UserDetailActivity.class);
		intent.putExtra("uid", comment.uid);
		intent.putExtra("username", comment.username);
		v.getContext().startActivity(intent);
	}

}
