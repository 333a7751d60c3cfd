/*
 * Registers a new account by phone number, SMS code and password, then signs the user in.
 * Requesting a code starts a 60-second countdown driven by countdownHandler. Submitting validates
 * the inputs and sends the registration request; on success it chains requestUserInfo, which
 * stores the user's id and profile in preferences, binds the JPush alias and logs into the Easemob
 * chat server through loginIm, whose callbacks close the screen. The phone number and password are
 * kept in the username and password fields between those steps. isSubmitting blocks a second
 * registration request while one is pending.
 */
package com.tortetec.youyoujourney.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class UserRegisterActivity extends Activity implements OnClickListener {
	
	@ViewInject(R.id.text_auth_code)TextView sendCodeText;
	@ViewInject(R.id.edit_phone_number)EditText phoneEdit;
	@ViewInject(R.id.edit_auth_code)private EditText codeEdit;
	@ViewInject(R.id.button_submit)private Button registerButton;
	@ViewInject(R.id.text_register_protocol)private TextView agreementText;
	@ViewInject(R.id.edit_password)private EditText passwordEdit;
	@ViewInject(R.id.layout_public_head)private PublicHeadLayout headLayout;
	
	private View rootView;
	/**
	 * Set before the registration request and cleared when its callback ends, so further taps on
	 * the button send nothing in the meantime.
	 */
	boolean isSubmitting = false;//是否正在提交
	/**
	 * Countdown length in seconds. The first countdown message carries one less than this, and the
	 * value is set back to 60 when the countdown ends.
	 */
	int countdownSeconds = 60;//验证码等待时间
	
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if (msg.what<=0) {
				if (sendCodeText!= null) {
					sendCodeText.setClickable(true);
					sendCodeText.setText("获取验证码");
					sendCodeText.setTextColor(Color.parseColor("#FF458B00"));
				}
				countdownSeconds = 60;
			}
			else {
				if (sendCodeText!= null) {
					sendCodeText.setText("("+msg.what+"s)重新获取");
					sendCodeText.setTextColor(Color.parseColor("#808080"));
				}
				if (!isFinishing()) {
					countdownHandler.sendEmptyMessageDelayed(msg.what-1, 1000);
				}
			}
		};
	};
	/**
	 * 添加输入框文本变化的监听器
	 */
	private void addTextWatchers(){
		phoneEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateRegisterButton();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		codeEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateRegisterButton();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		passwordEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				updateRegisterButton();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	/**
	 * 吐丝提示并关闭对话框，对话框可为空。
	 * @param resId 资源Id
	 * @param dialog Dialog
	 */
	private void toastResAndDismiss(int resId , Dialog dialog){
		ToastUtils.showToast(this, resId);
		if (dialog != null) dialog.dismiss();
	}
	
	/**
	 * 请求用户信息
	 * @param dialog 请求间隔出现的dialog
	 * @param userId 用户id
	 */
	private void requestUserInfo(final Dialog dialog, String userId){
		RequestBuilder  builder = new RequestBuilder();
		builder.put("action","user_user_view");
		builder.put("uid",userId);
		builder.execute(new RequestCallBack<String>() {
			
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				try {
					JSONObject res = new JSONObject(info.result);
					int code = res.getInt("status");
					if (code == 1) {
						JSONObject data = res.getJSONObject("data");
						//保存用户id
						String oldId = PrefsUtils.getString(UserRegisterActivity.this, "userid", "");
						String newId = data.getString("userid");
						// setJPushAlias reads the id back from preferences, so the id has to be
						// stored before that call.
						if (!newId.equals(oldId)) {
							PrefsUtils.putValue(UserRegisterActivity.this, "userid", newId);
						}
						//保存用户消息
						PrefsUtils.putValue(UserRegisterActivity.this, "userinfo_"+newId, data.toString());
						//保存用户手机号
						PrefsUtils.putValue(UserRegisterActivity.this, "username_"+newId, username);
						// Alias binding and chat login follow only after the profile and phone
						// number are saved.
						setJPushAlias();
						loginIm(newId,password,dialog);
						if (isSubmitting) isSubmitting = false;
					}else {
						toastAndDismiss( "登陆失败，稍后重试！", dialog);
					}
				} catch (Exception e) {
					e.printStackTrace();
					toastAndDismiss( "登陆失败，稍后重试！", dialog);
				}
			}
			
			@Override
			public void onFailure(HttpException exception, String msg) {
				toastAndDismiss( "登陆失败，稍后重试！", dialog);
			}
		});
	}

	/**
	 * 吐丝提示并关闭对话框
	 * @param msg 提示信息
	 * @param dialog
	 */
	private void toastAndDismiss(String msg , Dialog dialog){
		ToastUtils.showToast(this, msg);
		if (dialog != null) dialog.dismiss();
	}
	/**
	 * 登录环信
	 * @param userId 用户的id
	 * @param psd 密码
	 */
	final void loginIm(String userId,String psd, final Dialog dialog){
		EMChatManager.getInstance().login(userId, psd, new EMCallBack(){

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						toastResAndDismiss(R.string.register_success,null);
						UserRegisterActivity.this.finish();
					}
				});
			}
			
			@Override
			public void onError(int errorCode, final String message) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dialog != null) {
							dialog.dismiss();
						}
						toastResAndDismiss(R.string.register_success,null);
						UserRegisterActivity.this.finish();
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {}

		});
	}
	/**
	 * 更新注册按钮的背景
	 */
	final void updateRegisterButton(){
		// Multiplying the three trimmed lengths gives a positive value only when every field is
		// non-empty: lengths 11, 6 and 0 give 0 and the inactive background. The button stays
		// clickable either way; only its look changes.
		int length = phoneEdit.getText().toString().trim().length() 
								   * codeEdit.getText().toString().trim().length()
								   * passwordEdit.getText().toString().trim().length();
		if (length > 0) {
			registerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_register));
		}else {
			registerButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_register_not_click));
		}
	}
	/**
	 * 初始化界面
	 */
	private void initViews(){
		registerButton.setText("注册");
		headLayout.setTitle("注册");
		registerButton.setOnClickListener(this);
		headLayout.backButton.setOnClickListener(this);
		sendCodeText.setOnClickListener(this);
		
		//注册协议
		SpannableString s = new SpannableString("*注册即代表同意《用户协议》");
		// The clickable span covers only the title inside the brackets, while the colour span also
		// covers the brackets. In "*注册即代表同意《用户协议》", 《 is at index 8 and 》 at 13, so the click
		// range is 9 to 13 and the colour range 8 to 14. A click opens UserRegisterClauseActivity.
		s.setSpan(new ClickableSpan() {
			@Override public void onClick(View v) {		
				Intent intent = new Intent(UserRegisterActivity.this,
						UserRegisterClauseActivity.class);
				UserRegisterActivity.this.startActivity(intent);
			}
			@Override public void updateDrawState(TextPaint ds) {
				// Overridden only to drop the underline; since the default drawing is not applied,
				// the colour comes from the ForegroundColorSpan.
				ds.setUnderlineText(false);
			}
		}, s.toString().indexOf("《")+1, s.toString().lastIndexOf("》"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new ForegroundColorSpan(Color.parseColor("#0AC3BC")), s.toString().indexOf("《"), s.toString().lastIndexOf("》")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		agreementText.setText(s);
		// LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpan.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Filled by submitRegister and read later by requestUserInfo and loginIm, after the
	 * asynchronous registration response arrives.
	 */
	String username,password;
	/**
	 * 提交
	 */
	private void submitRegister(){
		String userName = phoneEdit.getText().toString().trim();
		String authCode = codeEdit.getText().toString().trim();
		// This local shadows the password field; it is copied into the field just before the
		// request is sent.
		String password = passwordEdit.getText().toString().trim();
		// The phone must be 1 followed by ten digits, 11 digits in total. The code must be exactly
		// six characters and the password at least six. Each failure shows a toast and focuses the
		// field at fault.
		if (!StringUtils.isEmpty(userName) && userName.matches("1\\d{10}")) {
			if (StringUtils.isEmpty(authCode)) {
				ToastUtils.showToast(this, "验证码不能为空！");
				codeEdit.requestFocus();
			}else if (authCode.length()!=6) {
				ToastUtils.showToast(this, "验证码应该为6位！");
				codeEdit.requestFocus();
			}else if (password == null|| password.length() < 6) {
				ToastUtils.showToast(this, "密码至少为6位！");
				passwordEdit.requestFocus();
			}
			else {
					if (isSubmitting == false) {
						isSubmitting = true;
						final Dialog loadingDialog = DialogUtils.createLoadingBuilder(UserRegisterActivity.this, "请求发送中...").create();
						loadingDialog.setCancelable(false);
						loadingDialog.show();
						username = phoneEdit.getText().toString().trim();
						this.password = password;
						RequestBuilder builder = new RequestBuilder<>();
						builder.put("action", "user_user_reg");
						builder.put("username", username);
						builder.put("authcode", authCode);
						builder.put("password", password);
						builder.put("repassword", password);
						builder.execute(new RequestCallBack<String>() {
							
							@Override
							public void onSuccess(ResponseInfo<String> info) {
								if (loadingDialog!= null) {loadingDialog.dismiss();}
								try {
									// Backslashes are stripped from the raw body before parsing.
									// The "data" value is then read as a string and parsed again
									// as JSON to get userid.
									String result = info.result.replace("\\", "");
									JSONObject jsonObject = new JSONObject(result);
									int status = jsonObject.getInt("status");
									if (status==1) {
										String data = jsonObject.getString("data");
										String userId = new JSONObject(data).getString("userid");
										// The dialog is handed on so the next step's callbacks can
										// dismiss it.
										requestUserInfo(loadingDialog, userId);
									}
									else {
										// org.json's getString throws when "msg" is absent, which
										// lands in the catch block and shows the generic error
										// instead.
										ToastUtils.showToast(UserRegisterActivity.this, jsonObject.getString("msg")!=null?jsonObject.getString("msg"):"注册失败！");
									}
								} catch (Exception e) {
									ToastUtils.showToast(UserRegisterActivity.this, "注册异常");
									if (loadingDialog!= null) {loadingDialog.dismiss();}
									e.printStackTrace();
								}finally{
									// Released whether or not the body parsed, so the user can
									// submit again after any response.
									isSubmitting = false;
								}
							}
							
							@Override
							public void onFailure(HttpException exception, String msg) {
								ToastUtils.showToast(UserRegisterActivity.this, "注册异常，请稍后重试");
								if (loadingDialog!= null) {loadingDialog.dismiss();}
								isSubmitting = false;
							}
						});
					}
			}
			
		}else {
			ToastUtils.showToast(this, "手机号码不正确！");
			phoneEdit.requestFocus();
		}
		
	}
	/**
	 * 设置JPush别名
	 */
	final void setJPushAlias(){
		String uId = PrefsUtils.getString(this, "userid", "");
		if (!TextUtils.isEmpty(uId)) {
			Set<String> tag = new HashSet<String>();
			tag.add(uId);
			JPushInterface.setAliasAndTags(UserRegisterActivity.this, uId, tag, new TagAliasCallback() {
				
				@Override
				public void gotResult(int code, String alias, Set<String> tags) {
					if (code == 0) {
						Log.i("JPush", "setJPushAlias success");
					}else {
						Log.e("JPush", "setJPushAlias fail: code = " + code);
					}
				}
			});			
		}
	}
	/**
	 * 显示登录失败提示
	 */
	final void showLoginFailed(){
		ToastUtils.showToast(this, "登录失败，请稍后重试！");
	}
	/**
	 * 获取验证码异步方式
	 */
	private void requestAuthCode(){
		String username = phoneEdit.getText().toString().trim();
		// Same 11-digit check as registration; on failure the cursor is moved to the end of the
		// phone field.
		if (username != null && username.matches("1\\d{10}")) {
			RequestBuilder builder = new RequestBuilder<>();
			builder.put("mobile", username);
			builder.put("action", "index_system_Authcode");
			builder.execute(new RequestCallBack<String>() {
				
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					if (info.result==null) {
						return;
					}
					try {
						JSONObject jsonObject = new JSONObject(info.result);
						int status = jsonObject.getInt("status");
						if (status==1) {
							String msg = jsonObject.getString("msg");
							ToastUtils.showToast(UserRegisterActivity.this, msg);
							// The label stays unclickable until the countdown handler reaches 0; a
							// rejected or failed request leaves it clickable.
							sendCodeText.setClickable(false);
							sendCodeText.setTextColor(Color.parseColor("#808080"));
							// Starts the countdown at countdownSeconds-1 (59) after one second,
							// because the handler shows exactly the number it receives.
							countdownHandler.sendEmptyMessageDelayed(countdownSeconds-1, 1000);
						}else {
							ToastUtils.showToast(UserRegisterActivity.this, "获取验证码错误");
						}
					} catch (Exception e) {
						ToastUtils.showToast(UserRegisterActivity.this, "获取验证码异常");
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(HttpException exception, String msg) {
					exception.printStackTrace();
					ToastUtils.showToast(UserRegisterActivity.this, "请求失败");
				}
			});
		} else {
			ToastUtils.showToast(this, "手机号码格式不正确！");
			phoneEdit.setSelection(username!=null?username.length():0);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.text_auth_code:
			// rootView is kept from onCreate so the keyboard can be hidden before either request
			// starts.
			DateUtil.hideKeyboard(this, rootView);
			requestAuthCode();
			break;
		case R.id.button_submit:
			DateUtil.hideKeyboard(this, rootView);
			submitRegister();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout is inflated by hand rather than by resource id so that rootView can be held
		// for hideKeyboard.
		rootView = View.inflate(this,R.layout.activity_register,null);
		setContentView(rootView);
		ViewUtils.inject(this);
		
		// initViews and addTextWatchers both use views bound by ViewUtils.inject, so they must
		// come after it.
		initViews();
		addTextWatchers();
	}
}
