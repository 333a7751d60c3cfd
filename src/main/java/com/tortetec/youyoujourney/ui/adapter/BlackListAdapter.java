/*
 * Shows the blocked-user list and carries out unblocking as a chain of steps. The cancel button on
 * a row opens a confirmation dialog. Confirming dismisses the dialog and runs UnblackTask on the
 * shared thread pool. That task removes the user from the chat SDK's blacklist by mobile number,
 * and then, back on the UI thread, calls requestUnblack to send the server request through the
 * presenter. If the SDK call throws, the server request is not sent.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.app.Activity;
import android.content.Context;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserBlackBean;
import com.tortetec.youyoujourney.domain.UserBlackBean.BlackListEntity;
import com.tortetec.youyoujourney.rx.ThreadPoolManager;
import com.tortetec.youyoujourney.presenter.BlackListPresenter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class BlackListAdapter extends
		BaseRecyclerAdapter<UserBlackBean.BlackListEntity> {

	public BlackListAdapter(Context context, BlackListPresenter presenter) {
		super(context, R.layout.item_black_list);
		// The context must be an Activity, because UnblackTask uses it to get back onto the UI
		// thread.
		activity = (Activity) context;
		this.presenter = presenter;
	}

	Activity activity;
	private BlackListPresenter presenter;

	/**
	 * The dialog shows a confirmation message that names the user. It is not cancelable, so it
	 * closes only through its confirm or cancel listener.
	 */
	void showUnblackDialog(final BlackListEntity entity) {
		LoadingDialog dialog = new LoadingDialog(activity,
				3).setTitle(R.string.tip)
				.setMessage("您确认解除" + entity.username + "的黑名单吗？")
				.setConfirmListener(new BlackListUnblackListener(this, entity))
				.setConfirmText(R.string.ok).setCancelText(R.string.cancel)
				.setCancelListener(new BlackListCancelListener(this));
		dialog.setCancelable(false);
		dialog.show();
	}

	void unblackUser(final BlackListEntity entity) {
		ThreadPoolManager.getInstance().getExecutor()
				.execute(new UnblackTask(this, entity));
	}

	/**
	 * The common parameters go in first, so the user id from preferences (empty if it was never
	 * stored), the entry's blackid and the unblack action override any common keys with the same
	 * names. The map is passed on with 1 and a failure message.
	 */
	void requestUnblack(BlackListEntity entity) {
		Map<String, String> requestParams = new HashMap<>();
		requestParams.putAll(CommonParams.buildCommonParams());
		requestParams.put("uid", SharedPrefs.getStringPref("userid", ""));
		requestParams.put("blackid", entity.blackid);
		requestParams.put("action", "user_user_unblack");
		presenter.submitBlackAction(requestParams, 1,
				"解除黑名单失败，请稍候重试!");
	}

	@Override
	protected void onBindItem(RecyclerViewHolder holder,
			final BlackListEntity entity, int position) {
		holder.loadImageFromPath(R.id.civ_user_photo, entity.photo);
		holder.setText2(R.id.tv_user_phone, entity.signature);
		holder.setText2(R.id.tv_nickname, CommonUtils.truncateShort(entity.username));
		holder.setOnClickListener2(R.id.tv_cancel, new BlackListItemClickListener(this, entity));
	}

}
