/*
 * Handles a tap on a follow control in a collect list row. With no stored user id it opens the
 * login screen and stops. Otherwise it gives the holder's attention layer the user id, the row's
 * uid and whether the row is already followed, with a FollowToggleListener built around this
 * listener.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.domain.CollectListBean;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

class CollectFollowClickListener
		implements View.OnClickListener {
	final CollectAdapter adapter;
	final UserViewHolder host;
	final CollectListBean.DatasEntity.CollectlistEntity entity;

	CollectFollowClickListener(CollectAdapter paramAdapter, UserViewHolder paramUserViewHolder, CollectListBean.DatasEntity.CollectlistEntity paramCollectlistEntity) {
		this.adapter = paramAdapter;
		this.host = paramUserViewHolder;
		this.entity = paramCollectlistEntity;
	}

	@Override
	public void onClick(View paramView) {
		boolean bool;
		// An empty stored id means no one is signed in, so the login screen opens and no follow
		// call is made.
		String userId = SharedPrefs.getStringPref("userid", "");
		if (TextUtils.isEmpty(userId)) {
			AppUtils.startIntentSafely(new Intent(AppUtils.getAppContext(), UserLoginActivity2.class));
			return;
		}
		// Only a value parsing to 1 counts as already followed; any other value gives false.
		if (CommonUtils.parseIntSafe(entity.cur_user_follow) == 1) {
			bool = true;
		} else {
			bool = false;
		}
		host.attentionLayer.follow(
				userId, entity.uid, bool, "user_user_unfollow", "user_user_follow", null, new FollowToggleListener(this));
	}
}
