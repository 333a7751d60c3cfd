/*
 * Lets the user stored under userid change the password. The screen has three inputs with a clear
 * icon each, a submit button and a header back icon, and all of their clicks go through one
 * onClick. Text watchers are attached to the inputs in setListeners, and updateSubmitButton
 * recolours the button by whether every input has text. Submitting validates locally, then sends a
 * change request whose subscription is kept so onDestroy can cancel it.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class UserUpdatePasswordActivity extends BaseActivity implements
        View.OnClickListener {

	/**
	 * Holds the most recent request; unsubscribeAll cancels it if it is still running.
	 */
	protected Subscription subscription;
	@Bind(R.id.title)
	PublicHeadLayout title;
	@Bind(R.id.et_old_password)
	EditText et_old_password;
	@Bind(R.id.et_new_password)
	EditText et_new_password;
	@Bind(R.id.et_new_repassword)
	EditText et_new_repassword;
	@Bind(R.id.btn_commit)
	Button btn_commit;
	@Bind(R.id.iv_del_confirm_pwd)
	ImageView iv_del_confirm_pwd;
	@Bind(R.id.iv_del_newpwd)
	ImageView iv_del_newpwd;
	@Bind(R.id.iv_del_oldpwd)
	ImageView iv_del_oldpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_updatepassword_layout);
		// Views must be bound before setListeners, which dereferences every one of them.
		ButterKnife.bind(this);
		setListeners();
	}

	private void setListeners() {
		title.leftIcon.setOnClickListener(this);
		btn_commit.setOnClickListener(this);
		iv_del_confirm_pwd.setOnClickListener(this);
		iv_del_oldpwd.setOnClickListener(this);
		iv_del_newpwd.setOnClickListener(this);
		et_old_password.addTextChangedListener(new OldPasswordTextWatcher(this));
		et_new_password
				.addTextChangedListener(new NewPasswordTextWatcher(this));
		et_new_repassword
				.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
	}

	/**
	 * 更新提交按钮
	 */
	final void updateSubmitButton() {
		// The product of the three trimmed lengths is positive only when none is empty. Lengths 4,
		// 7 and 7 give 196 and the active background; 4, 7 and 0 give 0 and the grey one. Only the
		// background changes: the button stays clickable, and submitPasswordChange repeats the
		// checks.
		if ((et_old_password.getText().toString().trim().length())
				* (et_new_password.getText().toString().trim().length())
				* ((et_new_repassword.getText().toString().trim().length())) > 0) {
			btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_shape_round));
		}else{
			btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_shape_grey_round));
		}
	}

	/**
	 * 提交密码修改
	 */
	private void submitPasswordChange() {
		String oldPwd = et_old_password.getText().toString().trim();
		String NewPwd = et_new_password.getText().toString().trim();
		String RepeatNewPwd = et_new_repassword.getText().toString().trim();
		// Checks run in order and stop at the first failure with a toast. The order is: old
		// password empty, new password empty, new password shorter than six characters, then a
		// mismatch with the repeat. For example, "abc12" has length 5, and the cursor is moved to
		// its end.
		if (TextUtils.isEmpty(oldPwd)) {
			AppUtils.showToast("原密码不能为空！");
			et_old_password.setSelection(0);
		} else if (TextUtils.isEmpty(NewPwd)) {
			AppUtils.showToast("新密码不能为空！");
			et_new_password.setSelection(0);
		} else if (NewPwd.length() < 6) {
			AppUtils.showToast("新密码长度小于6位！");
			et_new_password.setSelection(NewPwd.length());
		} else if (!NewPwd.equals(RepeatNewPwd)) {
			AppUtils.showToast("两次密码不一致，请重新输入!");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("uid", this.getSpValue("userid"));
			params.put("action", "user_user_changepwd");
			params.put("oldpassword", oldPwd);
			params.put("password", NewPwd);
			// The repeat parameter takes NewPwd, which at this point equals RepeatNewPwd after the
			// check above.
			params.put("repassword", NewPwd);
			// Common parameters are added last, so any key they share with those above replaces
			// the earlier value.
			params.putAll(CommonParams.buildCommonParams());
			// The result goes to UpdatePasswordCallback along with a waiting message. The returned
			// subscription is stored so it can be cancelled on destroy.
			subscription = ServiceFactory.getService(MainApi.class).fetchRaw(params)
					.compose(RxTransformers.ioMainTransformer())
					.subscribe(new UpdatePasswordCallback(UserUpdatePasswordActivity.this,this, "密码更改中，请稍候..."));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commit:
			submitPasswordChange();
			break;
		// lefticon is the header's left icon registered in setListeners, so tapping it simply
		// closes the screen.
		case R.id.lefticon:
			finish();
			break;
		// Each clear icon empties only its own input; the TextWatcher on that input is notified of
		// the change.
		case R.id.iv_del_confirm_pwd:
			et_new_repassword.setText("");
			break;
		case R.id.iv_del_newpwd:
			et_new_password.setText("");
			break;
		case R.id.iv_del_oldpwd:
			et_old_password.setText("");
			break;
		}
	}

	final void showHintMessage() {
		showToast(AppUtils.getStringRes(R.string.switchuser_msg));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels a pending password request so no result is delivered after the activity is gone.
		unsubscribeAll();
	}

	public void unsubscribeAll() {
		// Does nothing when nothing was submitted or the request has already finished or been
		// cancelled.
		if (subscription != null && !subscription.isUnsubscribed())
			subscription.unsubscribe();
	}
}
