/*
 * Resets a password by phone: the user asks for an SMS code, then submits phone, code and new
 * password with action user_user_lostpass. Text watchers on all three fields recolor the submit
 * button. submitReset validates locally before sending and is guarded by isSubmitting.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserForgetPasswordActivity extends BaseActivity implements
		OnClickListener {

	@ViewInject(R.id.headLayout)
	private PublicHeadLayout headLayout;

	private View rootView;

	// 验证码
	@ViewInject(R.id.reSendAuthCode)
	TextView sendCodeButton;
	// 找回密码界面
	@ViewInject(R.id.phoneEdit)
	EditText phoneEdit;
	@ViewInject(R.id.authCodeEdit)
	private EditText codeEdit;
	@ViewInject(R.id.passwordEdit)
	private EditText passwordEdit;
	@ViewInject(R.id.submitReset)
	private Button submitButton;

	@ViewInject(R.id.authCodeTimerText)
	private TextView timerText;

	/**
	 * Set once a reset request is sent; while it stays true, further submit taps send nothing.
	 */
	boolean isSubmitting = false;

	// 验证码计时器
	int authCodeTimer = 60;
	Handler mHandler = new CountdownHandler(this);

	private void bindListeners() {
		submitButton.setOnClickListener(this);
		headLayout.backView.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

		codeEdit.addTextChangedListener(new CodeTextWatcher(this));

		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

	}

	/**
	 * 按钮颜色随输入状态改变
	 */
	final void updateSubmitButton() {
		// The product is positive only when all three trimmed lengths are non-zero, e.g. lengths
		// 11, 6 and 0 give 0 and a gray button. Only the background changes: the button stays
		// clickable, and submitReset does its own checks.
		int phoneStatus = phoneEdit.getText().toString().trim().length();
		int codeStatus = codeEdit.getText().toString().trim().length();
		int pwdStatus = passwordEdit.getText().toString().trim().length();

		if (phoneStatus * codeStatus * pwdStatus > 0) {
			submitButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.orange_round_button_bg));
		} else {
			submitButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.gray_round_button_bg));
		}
	}

	/**
	 * 隐藏获取验证码计时器
	 */
	private void hideTimer() {
		timerText.setVisibility(View.INVISIBLE);
	}

	/**
	 * 找回密码
	 */
	private void submitReset() {
		String userPhone = phoneEdit.getText().toString().trim();
		String authCode = codeEdit.getText().toString().trim();
		String pwd = passwordEdit.getText().toString().trim();

		// Checks run in order and stop at the first failure, focusing that field. The phone must
		// be 1 followed by ten digits (11 in all), the code exactly six characters, and the
		// trimmed password at least six.
		if (StringUtils.isEmpty(userPhone) || !userPhone.matches("1\\d{10}")) {
			ToastUtils.show(this, "手机号码不正确！");
			phoneEdit.requestFocus();
		} else if (StringUtils.isEmpty(authCode)) {
			ToastUtils.show(this, "验证码不能为空！");
			codeEdit.requestFocus();
		} else if (authCode.length() != 6) {
			ToastUtils.show(this, "验证码应该为6位！");
			codeEdit.requestFocus();
		} else if (pwd == null || pwd.length() < 6) {
			Toast.makeText(this, "密码至少为6位！", Toast.LENGTH_SHORT).show();
			passwordEdit.requestFocus();
		} else {
			if (!isSubmitting) {
				isSubmitting = true;
				final AlertDialog dialog = DialogUtils.createLoadingDialog(this,
						"请求发送中...").create();

				RequestBuilder paramsBuilder = new RequestBuilder<>();
				// Reads the phone from the field again and trims it, giving the same value as
				// userPhone.
				paramsBuilder.put("username", phoneEdit.getText().toString()
						.trim());
				paramsBuilder.put("authcode", authCode);
				paramsBuilder.put("password", pwd);
				paramsBuilder.put("action", "user_user_lostpass");
				paramsBuilder.execute(new ResetPasswordCallback(this, dialog));

			}
		}
	}

	/**
	 * 发送验证码
	 */
	private void sendAuthCode() {
		String userPhone = phoneEdit.getText().toString().trim();
		// Uses the same phone pattern as submitReset. trim never returns null, so on failure the
		// cursor goes to the end of the text.
		if (userPhone != null && userPhone.matches("1\\d{10}")) {
			RequestBuilder paramsBuilder = new RequestBuilder<>();
			paramsBuilder.put("mobile", userPhone);
			paramsBuilder.put("action", "index_system_Authcode");// 手机号码收取验证码
			paramsBuilder.execute(new AuthCodeCallback(this));

		} else {

			ToastUtils.show(this, "手机号码格式非法！");
			phoneEdit.setSelection(userPhone == null ? 0 : userPhone.length());
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.reSendAuthCode:
			sendAuthCode();
			break;
		case R.id.submitReset:
			// Hides the soft keyboard before validating and sending.
			DateUtil.hideSoftInput(this, rootView);
			submitReset();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are injected before bindListeners uses them. hideTimer makes the countdown text
		// invisible while it still takes up layout space.
		rootView = View.inflate(this, R.layout.activity_user_forget_pwd, null);
		setContentView(rootView);
		ViewUtils.inject(this);

		bindListeners();

		hideTimer();
		hideTimer();

	}

}
