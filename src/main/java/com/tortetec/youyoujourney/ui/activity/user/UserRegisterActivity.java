/*
 * First registration screen, which collects a phone number, SMS code, password and optional invite
 * code. Text watchers keep the commit button's background in step with the inputs, and
 * sendVerificationCode starts the countdown handler and requests a code. submitRegister validates
 * the fields before a two-step check: the availability reply arrives in showLoadingSuccess as
 * request id 1, and when its status is 0 checkRegistered sends request id 2. A successful id 2
 * reply opens UserRegisterNextStepActivity2 with the collected values, and isRequesting blocks new
 * submissions until either result callback resets it.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.presenter.user.UserAccountPresenter2;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 用户注册界面
 */
public class UserRegisterActivity extends BasePresenterActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    PublicHeadLayout title;
    @Bind(R.id.et_input_number)
    EditText et_input_number;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.et_input_verification_code)
    EditText et_input_verification_code;
    @Bind(R.id.et_input_password)
    EditText et_input_password;
    @Bind(R.id.register_global_container)
    View parentView;
    @Bind(R.id.iv_del_pwd)
    ImageView iv_del_pwd;
    @Bind(R.id.iv_del_verification)
    ImageView iv_del_verification;
    @Bind(R.id.rl_invite)
    RelativeLayout invite_layout;
    @Bind(R.id.et_invite_code)
    EditText et_invite_code;
    @Bind(R.id.iv_del_invite_code)
    ImageView iv_del_invite_code;
    TextView sendCodeView;
    @Bind(R.id.tv_introduce)
    TextView tv_introduce;

    private String inviteCode;

    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 密码
     */
    private String password;
    /**
     * 验证码
     */
    private String verificationCode;
    /**
     * 是否正在请求注册
     */
    private boolean isRequesting = false;
    int countdownSeconds = 60;
    private UserAccountPresenter2 presenter;

    private void setupListeners() {
        invite_layout.setVisibility(View.VISIBLE);
        //只允许输入的最大长度为13位
        et_input_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        //手机号码输入框监听
        CommonUtils.bindTextWatcher(et_input_number, new RegisterInputChangeListener(this));
        //验证码输入框监听
        et_input_verification_code.addTextChangedListener(new RegisterVerificationTextWatcher(this));
        //密码输入框监听
        et_input_password.addTextChangedListener(new RegisterPasswordTextWatcher(this));

        et_invite_code.addTextChangedListener(new RegisterInviteCodeTextWatcher(this));

    }

    /**
     * Multiplies the trimmed lengths of number, code and password, so the product is positive only
     * when all three are non-empty: 11 × 6 × 0 = 0 keeps the inactive background until a password
     * is typed. The invite code has no effect on the button.
     */
    final void updateCommitButton() {
        int numberLength = et_input_number.getText().toString().trim().length();
        int verificationLength = et_input_verification_code.getText().toString().trim().length();
        int passwordLength = et_input_password.getText().toString().trim().length();
        if (numberLength * verificationLength * passwordLength > 0) {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_commit_btn2));
        } else {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_commit_btn));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected View getLoadingTargetView() {
        return parentView;
    }

    @Override
    protected void initViewsAndEvents() {
        setupViews();
        setupListeners();
        presenter = new UserAccountPresenter2(this);
    }

    /**
     * Any result for request code 100 also closes this screen and reports RESULT_OK to its own
     * caller, whatever resultCode was; other request codes are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setupViews() {
        btn_commit.setText(R.string.phone_number_register);
        title.setTitle(R.string.phone_number_register);
        btn_commit.setOnClickListener(this);
        title.leftBtn.setOnClickListener(this);
        // Looked up by hand since this field has no @Bind annotation.
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);
        sendCodeView.setOnClickListener(this);
        iv_del_pwd.setOnClickListener(this);
        iv_del_verification.setOnClickListener(this);
        iv_del_invite_code.setOnClickListener(this);
        SpannableString spanString = new SpannableString("*注册即代表同意《朋游用户协议》");
        AgreementClickableSpan span = new AgreementClickableSpan(this);
        // The clickable span runs from just after 《 up to 》 exclusive, so only the agreement title
        // reacts to taps. The colour span below reaches one character further on each side and
        // tints both brackets too.
        spanString.setSpan(span, "*注册即代表同意《朋游用户协议》".indexOf("《") + 1,
                "*注册即代表同意《朋游用户协议》".lastIndexOf("》"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#0AC3BC")), "*注册即代表同意《朋游用户协议》".indexOf("《"), "*注册即代表同意《朋游用户协议》".lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce.setText(spanString);
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable span.
        tv_introduce.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 提交注册信息
     */
    private void submitRegister() {
        // Spaces are removed from the number wherever they appear, while the other inputs are only
        // trimmed at the ends.
        mobile = CommonUtils.removeSpaces(et_input_number.getText().toString());
        password = et_input_password.getText().toString().trim();
        verificationCode = et_input_verification_code.getText().toString().trim();
        inviteCode = et_invite_code.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, which shows a toast and moves
        // focus to the offending field; e.g. "1380013800" has only ten digits and fails the
        // pattern in the next branch.
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.empty_user_number);
            et_input_number.requestFocus();
        } else if (!mobile.matches("1\\d{10}")) {
            showToast(R.string.error_phone_number);
            et_input_number.requestFocus();
        } else if (TextUtils.isEmpty(verificationCode)) {
            showToast(R.string.empty_user_code);
            et_input_verification_code.requestFocus();
        } else if (verificationCode.length() != 6) {
            showToast(R.string.error_verify_code);
            et_input_verification_code.requestFocus();
        } else if (password == null || password.length() < 6) {
            showToast(R.string.error_password);
            et_input_password.requestFocus();
        } else {
            // While a request is in flight, further commit taps do nothing; showLoadingSuccess and
            // showLoadingError are the only places that clear the flag.
            if (!isRequesting) {
                // 获取当前用户名是否可以注册
                isRequesting = true;
                showWaitDialog(R.string.registering_wait);
                Map<String, String> params = new HashMap<>();
                // Common parameters go in first so the action and mobile entries put afterwards
                // override any key they share.
                params.putAll(CommonParams.buildCommonParams());
                params.put("action", "index_system_ismobile");
                params.put("mobile", mobile);
                presenter.checkStatus(params);
            }
        }

    }

    /**
     * 进入下一步
     */
    private void goToNextStep() {
        // The extra keys must match those read in
        // UserRegisterNextStepActivity2.getIntentForExtras, and isEnterFromRegister set to true
        // selects its registration branch rather than profile editing.
        Intent intent = new Intent(this, UserRegisterNextStepActivity2.class);
        intent.putExtra("userName", mobile);
        intent.putExtra("password", password);
        intent.putExtra("verificationCode", verificationCode);
        intent.putExtra("inviteCode", inviteCode);
        intent.putExtra("isEnterFromRegister", true);
        enterActivity(intent, true);
    }

    /**
     * 验证是否输入错误
     */
    private void checkRegistered() {
        // Sent as request id 2 with a fallback error text. The wait dialog shown in submitRegister
        // is still visible here, and showLoadingSuccess hides it when this reply arrives.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("mobile", mobile);
        params.put("authcode", verificationCode);
        params.put("action", "user_user_checkreg");
        presenter.sendWithCallback(params, 2, AppUtils.getStringRes(R.string.register_check_error));
    }

    /**
     * 获取验证码
     * <p/>
     * 调用获取手机验证码
     */
    private void sendVerificationCode() {
        // Uses the same emptiness and pattern checks as submitRegister but has no isRequesting
        // guard. With a valid number it disables the send view and starts the countdown before the
        // request is made.
        String input_number = CommonUtils.removeSpaces(et_input_number.getText().toString());
        if (TextUtils.isEmpty(input_number)) {
            showToast(R.string.empty_user_number);
        } else if (!input_number.matches("1\\d{10}")) {
            showToast(R.string.error_phone_number);
            et_input_number.setSelection(input_number != null ? et_input_number.getText().toString().length() : 0);
        } else {
            sendCodeView.setEnabled(false);
            countdownHandler.sendEmptyMessage(0);
            Map<String, String> params = new HashMap<>();
            params.putAll(CommonParams.buildCommonParams());
            params.put("mobile", input_number);
            params.put("action", "index_system_Authcode");
            presenter.sendAuthCode(params);

        }

    }

    /**
     * 获取注册结果
     */
    public void onRegisterResult(UserRegisterResult result) {
    }

    /**
     * Created with the activity itself, and receives message 0 from sendVerificationCode.
     */
    private Handler countdownHandler = new RegisterCountdownHandler(this);


    /**
     * Every case keys off a view id, so a view only reaches this method if setupViews registered
     * this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发送验证码
            case R.id.tv_send_code:
                CommonUtils.hideSoftKeyboard(this, parentView);
                sendVerificationCode();
                break;
            //提交注册信息
            case R.id.btn_commit:
                CommonUtils.hideSoftKeyboard(this, parentView);
                submitRegister();
                break;
            //返回
            case R.id.lefticon:
                finish();
                break;
            //清空密码输入框
            case R.id.iv_del_pwd:
                et_input_password.setText("");
                break;
            //清除验证码
            case R.id.iv_del_verification:
                et_input_verification_code.setText("");
                break;
            case R.id.iv_del_invite_code:
                et_invite_code.setText("");
                et_invite_code.requestFocus();
                et_invite_code.requestLayout();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only created in initViewsAndEvents, so it can still be null if the activity
        // is destroyed before that runs.
        if (presenter != null) {
            presenter.clearSubscription();
        }
    }

    /**
     * 设置来自数据源的数据
     */
    @Override
    public void setDataFromRemoteSource(Object data) {
        // The cast throws if data is anything other than a UserRegisterResult; onRegisterResult
        // has an empty body, so a successful cast changes nothing.
        UserRegisterResult registerResult = (UserRegisterResult) data;
        onRegisterResult(registerResult);
    }

    /**
     * 请求失败
     */
    @Override
    public void showLoadingError(String msg, int requestID) {
        // Any failure resets the request guard and hides the wait dialog, but only request ids 1
        // and 2 show the message.
        isRequesting = false;
        hideWaitDialog();
        if (requestID == 1 || requestID == 2) {
            showToast(msg);
        }
    }

    /**
     * 请求成功
     */
    @Override
    public void showLoadingSuccess(String data, int requestID) {
        isRequesting = false;
        if (requestID == 1) {
            String status = data;
            // Status 0 continues to checkRegistered with the wait dialog left up; any other parsed
            // value hides the dialog and shows the register_userverti_fail toast.
            int sta = CommonUtils.parseIntSafe(status);
            if (sta == 0) {
                checkRegistered();
            } else {
                hideWaitDialog();
                showToast(R.string.register_userverti_fail);
            }
        } else if (requestID == 2) {
            hideWaitDialog();
            if (CommonUtils.isSuccess(data)) {
                goToNextStep();
            } else {
                // A failed check is routed through showLoadingError with id 2, so the user sees
                // the register_check_error text.
                showLoadingError(AppUtils.getStringRes(R.string.register_check_error), requestID);
            }
        }

    }
}
