/*
 * Forgot-password screen that resets a password from a phone number, a verification code and a new
 * password. bindListeners creates the presenter and attaches the click listeners and text
 * watchers. The send-code and submit buttons validate the inputs and then call presenter.login
 * with an action name, using request code -1 for the code request and 2 for the reset. Replies
 * come back through showLoadingSuccess and showLoadingError, and both act only on code 2.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.presenter.user.LoginPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码 界面
 */
public class UserForgetPasswordActivity extends BasePresenterActivity implements View.OnClickListener {

    @Bind(R.id.ac_user_forget_password_parent_layout)
    LinearLayout parent_layout;

    @Bind(R.id.title)
    PublicHeadLayout title;

    @Bind(R.id.tv_introduce)// 说明
    TextView tv_introduce;

    @Bind(R.id.et_input_number)
    EditText et_input_number;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    @Bind(R.id.et_input_verification_code)
    EditText et_input_verification_code;

    @Bind(R.id.et_input_password)
    EditText et_input_password;

    @Bind(R.id.iv_del_pwd)
    ImageView iv_del_pwd;

    @Bind(R.id.iv_del_verification)
    ImageView iv_del_verification;

    /**
     * Created in bindListeners; onDestroy checks it for null before clearing its subscriptions.
     */
    private LoginPresenter presenter;

    /**
     * Set when a reset request is sent and cleared on success or on a code-2 error, so taps made
     * while waiting are ignored.
     */
    private boolean submitting = false;


    /**
     * Found with findViewById in bindListeners instead of being bound, and disabled as soon as a
     * code is requested.
     */
    TextView getCodeButton;
    // 获取验证码按钮box

    int countdown = 60;
    // 获取验证码倒计时初始值

    private Handler countdownHandler = new ForgetPasswordCountdownHandler(this);

     private void bindListeners() {
        // The presenter must exist before any click reaches requestVerificationCode or
        // submitPasswordReset, because both call it.
        presenter = new LoginPresenter(this);

        btn_commit.setOnClickListener(this);
        // onClick handles this icon's clicks under its lefticon case, which closes the screen.
        title.leftIcon.setOnClickListener(this);
        getCodeButton = (TextView) findViewById(R.id.btn_send_verification_code);
        getCodeButton.setOnClickListener(this);

        iv_del_pwd.setOnClickListener(this);
        iv_del_verification.setOnClickListener(this);

        // A limit of 13 characters leaves room for the 11 digits plus two spaces, and removeSpaces
        // strips the spaces before the number is checked.
        et_input_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});// 设置手机号码格式的长度

        CommonUtils.bindTextWatcher(et_input_number, new ForgetPasswordResultListener(this));

        et_input_verification_code.addTextChangedListener(new VerificationTextWatcher(this));// 监听验证码格式

        et_input_password.addTextChangedListener(new PasswordTextWatcher(this));// 监听密码格式的输入
    }


    private void hideIntroduction() {
        tv_introduce.setVisibility(View.INVISIBLE);// 隐藏说明
    }

    /**
     * 重置密码
     */
    private void submitPasswordReset() {
        // With spaces removed, input typed as "100 0000 0000" becomes "10000000000" and passes the
        // 11-digit check.
        String number = CommonUtils.removeSpaces(et_input_number.getText().toString());
        String verification = et_input_verification_code.getText().toString().trim();
        String password = et_input_password.getText().toString().trim();

        // The pattern accepts exactly 11 digits starting with 1. The checks run in order and stop
        // at the first failure, which shows a toast and moves focus to that field.
        if (TextUtils.isEmpty(number) || !number.matches("1\\d{10}")) {
            showToast("手机号码不正确！");
            et_input_number.requestFocus();
        } else if (TextUtils.isEmpty(verification)) {// 验证码
            showToast("验证码不能为空！");
            et_input_verification_code.requestFocus();
        } else if (verification.length() != 6) {
            showToast("验证码应该为6位！");
            et_input_verification_code.requestFocus();
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {// 密码
            showToast("密码至少为6位！");
            et_input_password.requestFocus();
        } else if (!submitting) {// 提交重置密码的信息
            submitting = true;
            showWaitDialog(R.string.submitResetPasswordInfo);
            Map<String, String> params = new HashMap<>();
            params.put("username", number);
            params.put("authcode", verification);
            params.put("password", password);
            // Request code 2 is what routes the reply to the reset branches in showLoadingSuccess
            // and showLoadingError.
            params.put("action", "user_user_lostpass");
            presenter.login(params, 2
                    , AppUtils.getStringRes(R.string.tcp_connect_failed1));
        }
    }

    /**
     * 发送验证码
     */
    private void requestVerificationCode() {
        String number = CommonUtils.removeSpaces(et_input_number.getText().toString());
        // Same 11-digit rule as the reset. On failure the cursor moves to the end of the current
        // input.
        if (number == null || !number.matches("1\\d{10}"))   {
            showToast("手机号码格式非法！");
            et_input_number.setSelection(number == null ? 0 : number.length());
            // 设置光标
        } else {
            // The button is disabled and message 0 is sent to the countdown handler before the
            // request goes out, whatever the request's outcome.
            getCodeButton.setEnabled(false);
            countdownHandler.sendEmptyMessage(0);
            Map<String, String> params = new HashMap<>();
            params.put("mobile", number);
            params.put("action", "index_system_Authcode");
            // Request code -1 has no case in either callback, so its reply only hides the wait
            // dialog at the top of showLoadingSuccess.
            presenter.login(params, -1, "");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ac_user_forget_password;
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        bindListeners();
        hideIntroduction();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_verification_code:// 获取验证码
                requestVerificationCode();
                break;

            case R.id.lefticon:// 返回
                finish();
                break;

            case R.id.btn_commit:// 提交
                CommonUtils.hideSoftKeyboard(this, parent_layout);// 隐藏键盘
                submitPasswordReset();
                break;

            case R.id.iv_del_verification:// 清除验证码输入框
                et_input_verification_code.setText("");
                break;

            case R.id.iv_del_pwd:// 清除密码输入框
                et_input_password.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.clearSubscription();
        }
    }



    @Override
    public void showLoadingError(String msg, int requestCode) {
        // Only the reset reply (2) is handled: the dialog closes, submitting is cleared so the
        // user can retry, and msg is shown.
        switch (requestCode){// 可以根据requestCode 来区分是哪一个接口返回的各种值或者特征
            case 2:
                hideWaitDialog();
                submitting = false;

                showToast(msg);
                break;
        }
    }

    @Override
    public void showLoadingSuccess(String data, int requestCode) {
        // Hidden for every reply, including code -1, for which no wait dialog was opened.
        hideWaitDialog();
        switch (requestCode) {// 可以根据requestCode 来区分是哪一个接口返回的各种值或者特征
            case 2:// 提交重置密码的信息
                if (CommonUtils.isSuccess(data)) {
                    submitting = false;
                    showToast(BaseAppCompatActivity.ToastMode.SHORT_RIGHT, "修改密码成功！");
                    finish();
                    // Pending countdown messages are removed so that none of them runs after the
                    // screen finishes.
                    countdownHandler.removeCallbacksAndMessages(null);
                    // 删除所有回调消息
                } else if (!TextUtils.isEmpty(data) && data.contains("验证码错误")){
                    // Failures are told apart by text contained in the reply. Each goes through
                    // showLoadingError with code 2, which also clears submitting. A reply with
                    // neither phrase gets the generic connection-failure text.
                    showLoadingError("验证码错误，请重新输入!", requestCode);
                } else if (!TextUtils.isEmpty(data) && data.contains("用户未找到")){
                    showLoadingError("手机号码不存在，快去注册吧", requestCode);
                } else {
                    showLoadingError(AppUtils.getStringRes(R.string.tcp_connect_failed1), requestCode);
                }
                break;
        }
    }

    /**
     * Multiplies the three trimmed lengths. Lengths of 11, 6 and 8 give 528, which is above 0, so
     * the active background is set. If any field is empty, for example 11, 0 and 8, the product is
     * 0 and the inactive background is used. Only the background changes; the button stays
     * clickable.
     */
    final void updateCommitButton() {
        int result = et_input_number.getText().toString().trim().length()
                * et_input_verification_code.getText().toString().trim().length()
                * et_input_password.getText().toString().trim().length();
        if (result > 0) {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bt_click_bg));
        } else {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bt_no_clickable_bg));
        }
    }
}
