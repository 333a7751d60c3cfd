/*
 * Feedback screen: a radio group picks feedback or complaint, and submit sends the trimmed text
 * with the common request parameters through MainApi.fetchRaw. The call goes through
 * RxTransformers.ioMainTransformer, and FeedbackCallback handles the answer. The submitting flag
 * stops a second tap from sending a duplicate while a request is pending.
 */
package com.tortetec.youyoujourney.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 悠游小后帮
 * 
 */
public class YyHelperActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	@Bind(R.id.title_top)
	PublicHeadLayout title;

	@Bind(R.id.ed_content)
	EditText ed_content;

	@Bind(R.id.image_del)
	ImageView image_del;

	@Bind(R.id.rg_feedback_type)
	RadioGroup rg_group;

	@Bind(R.id.btn_feedback_commit)
	Button btn_commit;


	/**
	 * 0 means feedback and 1 means complaint; the value picks the action name and the label given
	 * to FeedbackCallback, and stays 0 until the radio group changes.
	 */
	int feedbackType = 0;

	/**
	 * Kept so the soft keyboard can be hidden from it on submit.
	 */
	private View rootView;


	/**
	 * Set before the request is sent, so repeated taps on submit send only one request; cleared by
	 * FeedbackCallback when the answer or an error arrives, so a failed send can be tried again.
	 */
	boolean submitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// The content view is set before ButterKnife.bind, which finds the bound views in it, and
		// listeners are added afterwards so the fields are already filled.
		rootView = View.inflate(this, R.layout.activity_feedback, null);

		setContentView(rootView);

		ButterKnife.bind(this);

		bindListeners();

	}

	private void bindListeners() {
		rg_group.setOnCheckedChangeListener(this);
		title.leftIcon.setOnClickListener(this);
		btn_commit.setOnClickListener(this);
		image_del.setOnClickListener(this);

		ed_content.addTextChangedListener(new ContentTextWatcher(this));
	}


	private void submitFeedback() {

		String content = ed_content.getText().toString().trim();
		// Empty text is rejected before submitting is set, so a blank tap does not block later
		// sends.
		if (TextUtils.isEmpty(content)) {
			showToast("内容不能为空哦！");
			return;
		}
		if (submitting) {
			return;
		}
		submitting = true;
		Map<String, String> map = new HashMap<>();
		// Common parameters go in first, so the keys put after them overwrite any with the same
		// name.
		map.putAll(CommonParams.buildCommonParams());

		if (feedbackType == 0) {
			map.put("action", "index_system_feedback");
		} else {
			map.put("action", "index_system_complaint");
		}
		String typeText = feedbackType == 0 ? "反馈" : "投诉";
		// An unset user id is sent as an empty string.
		map.put("uid", SharedPrefs.getStringPref("userid", ""));
		// 标题
		map.put("title", "title");
		// 内容
		map.put("content", content);
		ServiceUtil.ServiceFactory
				.create(MainApi.class)
				.fetchRaw(map)
				.compose(RxTransformers.ioMainTransformer())
				.subscribe(
						new FeedbackCallback(this, this,
								R.string.sys_operation_loading, typeText));
	}


	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		switch (checkedId) {
		// Any other id leaves the type unchanged.
		case R.id.rb_feedback_type:
			feedbackType = 0;
			break;
		case R.id.rb_complaint_type:
			feedbackType = 1;
			break;
		}
	}

	@Override
	public void onClick(View viewId) {
		switch (viewId.getId()) {
		case R.id.btn_feedback_commit:
			CommonUtils.hideSoftKeyboard(this, rootView);
			submitFeedback();
			break;
		case R.id.lefticon:
			finish();
			break;
		case R.id.image_del:
			ed_content.setText("");
			break;
		}
	}
}
