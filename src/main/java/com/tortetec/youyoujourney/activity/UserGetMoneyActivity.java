/*
 * Handles a withdrawal. The total and withdrawable amounts arrive as intent extras and are shown
 * formatted, and the withdrawable figure caps what may be requested. A valid amount is sent once
 * with action user_account_draw, guarded by isSubmitting.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserGetMoneyActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(R.id.headLayout)
	private PublicHeadLayout headLayout;

	private View rootView;
	@ViewInject(R.id.totalMoneyText)
	private TextView totalMoneyText;
	@ViewInject(R.id.withdrawableMoneyText)
	TextView withdrawableText;
	@ViewInject(R.id.amountInput)
	PublishItemLayout amountInput;
	@ViewInject(R.id.submitReset)
	Button submitButton;
	private String totalMoney = "0.00";
	private String withdrawableMoney = "0.00";// 可提现金
	/**
	 * Parsed from withdrawableMoney in loadMoneyInfo and used as the upper bound in
	 * submitWithdraw.
	 */
	private double withdrawableValue=0;
	boolean isSubmitting = false;

	private void bindListeners() {
		headLayout.backView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		amountInput.getEditText().addTextChangedListener(
				new AmountTextWatcher(this, amountInput.getEditText()));
		// setKeyListener runs after setInputType and replaces it with the DigitsKeyListener's own
		// type, unsigned and decimal. The field then accepts digits and a decimal point only.
		amountInput.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountInput.getEditText().setKeyListener(
				new DigitsKeyListener(false, true));// 设置了之后，单词连接符等都被过滤掉了

	}

	/**
	 * 加载收入信息
	 */
	private void loadMoneyInfo() {
		Intent intent = getIntent();
		if (intent != null) {
			totalMoney = intent.getStringExtra("total_money");
			withdrawableMoney = intent.getStringExtra("withdra_wcash");
		}
		// The withdrawable extra is parsed once into withdrawableValue. DateUtil.formatMoney is
		// given a group size of 3 and a comma separator for both labels.
		withdrawableValue = DateUtil.parseDouble(withdrawableMoney);
		totalMoneyText.setText(DateUtil.formatMoney(totalMoney, 3, ","));
		withdrawableText.setText(DateUtil.formatMoney(withdrawableMoney, 3, ","));

	}

	/**
	 * 提交提现
	 */
	private void submitWithdraw() {
		if (TextUtils.isEmpty(amountInput.getInputText())) {
			ToastUtils.show(this, "您未填写提现金额！");
		}else if (DateUtil.parseDouble(amountInput.getInputText())<=0 || DateUtil.parseDouble(amountInput.getInputText())>withdrawableValue) {
			ToastUtils.show(this, "您所提现金额有误，请重写填写！");
		}else {
			//发起提现网络请求
			if (!isSubmitting) {
				// Set before the request, so further taps send nothing while it stays true.
				isSubmitting=true;
				final AlertDialog dialog = DialogUtils.createLoadingDialog(this,
						"提现中...").create();
				RequestBuilder paramsBuilder = new RequestBuilder<>();
				paramsBuilder.put("uid", PrefsUtils.getString(this, "userid", ""));
				paramsBuilder.put("cash",  amountInput.getInputText());
				paramsBuilder.put("action", "user_account_draw");
				paramsBuilder.execute(new WithdrawCallback(this,dialog));
				
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.submitReset:
			DateUtil.hideSoftInput(this, rootView);
			submitWithdraw();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.user_activity_usergetmoney, null);
		setContentView(rootView);
		ViewUtils.inject(this);// 创建了时候需要绑定一下哦。 不然不起作用
		// Both steps need the injected views, so they follow ViewUtils.inject.
		loadMoneyInfo();
		// 进行其他的设置
		bindListeners();

	}

}
