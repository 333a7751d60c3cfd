/*
 * Collects a refund request for an order. The allowed adult and child counts and the order id
 * arrive as intent extras and prefill the two count fields. On submit the counts are clamped, a
 * non-blank reason is required, and the request is sent while a loading dialog is shown. A
 * successful HTTP callback closes the screen, while a failed one leaves it open so the user can
 * retry.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.RelativePublishItemLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserReFoundActivity extends BaseActivity implements OnClickListener {

	@ViewInject(R.id.button_submit)private Button submitButton;
	@ViewInject(R.id.layout_public_head)private PublicHeadLayout headLayout;
	
	@ViewInject(R.id.item_adult_number)private PublishItemLayout adultItem;
	@ViewInject(R.id.item_child_number)private PublishItemLayout childItem;
	@ViewInject(R.id.item_refound_reason)private RelativePublishItemLayout reasonItem;
	
	private String tag = "UserReFoundActivity";
	
	/**
	 * Raw intent extras kept as strings; the adult and child values also serve as the upper limits
	 * when the counts are clamped on submit.
	 */
	private String adultNumber,childNumber,orderId;
	
	private void setListeners(){
		submitButton.setOnClickListener(this);
		headLayout.backButton.setOnClickListener(this);
	}
	
	/**
	 * Normalises the two count fields before sending. An adult count of 0 becomes 1, and one above
	 * adultNumber is cut back to it: with adultNumber "3", a typed "5" becomes "3". The child
	 * field gets the same upper limit from childNumber, but 0 stays 0.
	 */
	private void submitRefund(){
		//检查退款数量
		if (DateUtil.parseInt(adultItem.getEditText().getText().toString())==0) {
			adultItem.getEditText().setText("1");
		}
		else if (DateUtil.parseInt(adultItem.getEditText().getText().toString())>DateUtil.parseInt(adultNumber)) {
			adultItem.getEditText().setText(adultNumber);
		}
		if (DateUtil.parseInt(childItem.getEditText().getText().toString())==0) {
			childItem.getEditText().setText("0");
		}
		else if (DateUtil.parseInt(childItem.getEditText().getText().toString().toString())>DateUtil.parseInt(childNumber)) {
			childItem.getEditText().setText(childNumber);
		}
		// The reason is trimmed before the blank check and again when sent, so a reason of only
		// spaces is rejected with a toast and no request is made.
		if (TextUtils.isEmpty(reasonItem.getEditText().getText().toString().trim())) {
			ToastUtils.showToast(UserReFoundActivity.this, "请填写退款理由！");
		}else {
				final AlertDialog loadingDialog = DialogUtils.createLoadingBuilder(UserReFoundActivity.this, "操作进行中，请稍后...").create();
				loadingDialog.show();
				RequestBuilder builder = new RequestBuilder<>();
				// uid comes from the value BaseActivity returns for "userid". The counts are read
				// through the item layouts' getValue() rather than from the edit texts that were
				// just clamped.
				builder.put("orderno", orderId).put("action", "user_trade_tui")
					   .put("uid", getValue("userid"))
					   .put("refundnum", adultItem.getValue().toString())
					   .put("childnum",childItem.getValue().toString())
					   .put("reason", reasonItem.getEditText().getText().toString().trim());
				builder.execute(new RequestCallBack<String>(){

					@Override
					public void onFailure(HttpException exception, String msg) {
						ToastUtils.showToast(UserReFoundActivity.this, "请求失败");
						Log.e(tag, "refund request failed", exception);
						if (loadingDialog!= null) {
							loadingDialog.dismiss();
					    }
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						if (loadingDialog!= null) {
							loadingDialog.dismiss();
					    }
						ToastUtils.showToast(UserReFoundActivity.this, "您的退款申请将在2-3个工作日内处理，请注意订单状态的变更哦！");
						finish();
					}
				});
		}
	}
	private void initData(){
		Intent intent = getIntent();
		if (intent!= null) {
			adultNumber = intent.getStringExtra("adult_number");
			childNumber = intent.getStringExtra("child_number");
			orderId = intent.getStringExtra("order_id");
			// Prefills the fields with the passed-in counts, so an untouched form asks for all of
			// them.
			adultItem.getEditText().setText(adultNumber);
			childItem.getEditText().setText(childNumber);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_submit:
			submitRefund();
			break;
		case R.id.button_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refound);
		ViewUtils.inject(this);
		// initData writes into injected views, so it must follow ViewUtils.inject.
		initData();
		setListeners();
	}
}
