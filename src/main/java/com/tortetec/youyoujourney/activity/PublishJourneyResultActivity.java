/*
 * Confirmation screen shown after publishing, offering to start editing again or to view the
 * journey's details. The detail view relies on the pid that PublishJourneyNextActivity.saveTempPid
 * stored in preferences.
 */
package com.tortetec.youyoujourney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PublishJourneyResultActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.headlayout)
	private PublicHeadLayout headLayout;
	@ViewInject(R.id.submitEditButton)
	private Button editButton;
	@ViewInject(R.id.submitCheckDetailButton)
	private Button detailButton;

	private void initListeners() {
		headLayout.backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
	}

	private void openJourneyDetail() {
		String pid = PrefsUtils.getString(AppContext.get(), "user_publish_temp_pid", "");
		// An empty pid means none was saved, so the screen shows an error and closes instead of
		// opening the detail view.
		if (TextUtils.isEmpty(pid)) {
			// 有异常，需要退出。
			ToastUtils.showToast(PublishJourneyResultActivity.this, "数据异常，请稍后重试！");
			finish();
		} else {
			// The pid is cleared before opening so it is used only once; a second tap would then
			// take the empty branch.
			PrefsUtils.put(AppContext.get(), "user_publish_temp_pid", "");
			Intent intent = new Intent(AppContext.get(), JourneyDetatilActivity.class);
			intent.putExtra("pid", pid);
			enterActivity(intent, true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.submitEditButton:
			// The edit button leads to PublishJourneyActivity, the first step of the publishing
			// flow.
			enterActivity(PublishJourneyActivity.class, true);
			break;
		case R.id.submitCheckDetailButton:
			// 查看详情
			openJourneyDetail();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_complete);
		ViewUtils.inject(this);
		initListeners();
	}
}
