/*
 * Login screen that accepts a phone number plus either an SMS code or a password, or signs in
 * through QQ, WeChat or Weibo via ShareSDK. Clicks are routed to a RegisterPresenter, while the
 * UserLoginView methods here supply request parameter maps and receive results. isAuthCodeMode
 * selects the active form and updateModeViews redraws it. initViewsAndEvents creates the
 * presenter, so no submit path works before it runs. A successful login stores user data, starts
 * the chat service, finishes the screen and then posts the Rx events named in the launching
 * intent.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.presenter.user.RegisterPresenter;
import com.tortetec.youyoujourney.service.UserLoginChatService;
import com.tortetec.youyoujourney.ui.account.UserLoginView;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.RandomUtil;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Besides being the presenter's view, the activity acts as its own ShareSDK
 * PlatformActionListener, so third-party results arrive in onComplete, onError and onCancel.
 * handleMessage returns false, so no messages are consumed through Handler.Callback.
 */
public class UserLoginActivity2 extends BasePresenterActivity implements Handler.Callback, PlatformActionListener
        , UserLoginView {
    @Bind(R.id.et_phone_number)
    EditText et_phone_number;//手机号
    @Bind(R.id.et_content_number)
    EditText et_content_number;//验证码或密码
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;
    @Bind(R.id.iv_delete_name)
    ImageView iv_delete_name;
    @Bind(R.id.iv_delete_pwd)
    ImageView iv_delete_pwd;
    @Bind(R.id.user_login)
    Button user_login;
    @Bind(R.id.mTvGetAuthorCode_)
    TextView mTvGetAuthorCode;
    @Bind(R.id.mTvAuthorCode)
    TextView mTvAuthorCode;
    @Bind(R.id.mTvPassword)
    TextView mTvPassword;
    @Bind(R.id.mTvForgetPassword)
    TextView mTvForgetPassword;
    @Bind(R.id.mTvRegister)
    TextView mTvRegister;
    /**
     * Holds one event name or a comma-separated list of names, taken from the "rx_login_behavior"
     * extra and posted after a successful login.
     */
    private String rxEvent;//rx事件
    private Platform platform;//第三方平台
    /**
     * Read later by getGenderCode, getThirdPartyParams and saveLoginResult, so it must be set
     * before the platform request starts.
     */
    private int loginType;//登录类型 0qq 1 weixin  2 weibo
    /**
     * When true, both leaving and logging in open MainActivity before this screen finishes.
     */
    private boolean isLost;
    private RegisterPresenter presenter;
    /**
     * Filled from the input in password mode and then overwritten with the server's mobile number
     * in showLoginResult before the chat service starts.
     */
    private String phoneNumber;
    private String password;

    private final int modeAuthCode = 1, modePassword = 2;
    /**
     * Starts as true, so the first updateModeViews call shows the SMS-code form.
     */
    private boolean isAuthCodeMode = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_layout2;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        if (intent != null) {
            // Both extras default safely: isLost to false and rxEvent to null, which postRxEvents
            // treats as nothing to post.
            isLost = getIntent().getBooleanExtra("isLost", false);
            rxEvent = intent.getStringExtra("rx_login_behavior");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Any code other than 0 or 1 falls through to the Weibo text, so an unexpected value still
     * yields a string.
     */
    private int getLoginTypeTextRes(int typeCode) {
        if (typeCode == 0) {
            return R.string.status_login_qq;
        } else if (typeCode == 1) {
            return R.string.status_login_wechat;
        } else {
            return R.string.status_login_sina;
        }
    }

    /**
     * Each platform reports gender under a different key and value, so loginType picks the check.
     * For example, with loginType 1 and {"sex":"2"} the result is "1". A missing key gives null,
     * the equals test fails, and the result is "0".
     */
    String getGenderCode(HashMap<String, Object> userInfoMap) {
        if (loginType == 0) {
            return "男".equals(userInfoMap.get("gender")) ? "1" : "0";
        } else if (loginType == 1) {
            return "2".equals(userInfoMap.get("sex")) ? "1" : "0";
        } else {
            return "f".equals(userInfoMap.get("gender")) ? "1" : "0";
        }
    }

    /**
     * removeAccount(true) drops any cached authorization so the platform asks again. The listener
     * is registered before showUser(null) so that the user-info reply reaches this activity.
     */
    private void loginWithPlatform(int typeCode, Platform platform) {
        loginType = typeCode;
        this.platform = platform;
        showWaitDialog(getLoginTypeTextRes(typeCode));
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(this);
        platform.showUser(null);
    }

    final void loginWithOpenId(String accountName, String openId, String userIconUrl, String genderCode) {
        showWaitDialog(R.string.login_in_hint);
        presenter.submitRegistration(accountName, openId, userIconUrl, genderCode);
    }

    /**
     * Clearing the text on each switch keeps a typed code from carrying over into the password
     * field, or the reverse. The input type and transformation change together: numeric and
     * visible for codes, masked text for passwords. The 500 ms fades run after the visibility
     * values are set.
     */
    private void updateModeViews() {
        mTvAuthorCode.setSelected(isAuthCodeMode);
        mTvPassword.setSelected(!isAuthCodeMode);
        mTvGetAuthorCode.setVisibility(isAuthCodeMode ? View.VISIBLE : View.GONE);
        mTvForgetPassword.setVisibility(isAuthCodeMode ? View.GONE : View.VISIBLE);
        mTvRegister.setVisibility(isAuthCodeMode ? View.GONE : View.VISIBLE);
        et_content_number.setHint(isAuthCodeMode ? R.string.et_authcode_hint : R.string.et_enter_password_hint);
        et_content_number.setText("");
        if (isAuthCodeMode) {
            et_content_number.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_content_number.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et_content_number.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_content_number.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        ViewAnimUtils.fadeViewWithDuration(mTvRegister, !isAuthCodeMode, 500);
        ViewAnimUtils.fadeViewWithDuration(mTvForgetPassword, !isAuthCodeMode, 500);
        ViewAnimUtils.fadeViewWithDuration(mTvGetAuthorCode, isAuthCodeMode, 500);
    }

    @Override
    protected void initViewsAndEvents() {
        // ShareSDK is initialised before any platform button can be used, and the presenter is
        // bound to this view before any submit path can reach it.
        ShareSDK.initSDK(this);
        updateModeViews();
        initInputListeners();
        presenter = new RegisterPresenter();
        presenter.bindView(this);
    }

    private void initInputListeners() {
        // The 13-character limit leaves room for an 11-digit number plus separators. The text is
        // passed through CommonUtils.removeSpaces before it is validated.
        et_phone_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        CommonUtils.bindTextWatcher(et_phone_number, new LoginNameChangeListener(this));
        et_content_number.addTextChangedListener(new LoginPasswordTextWatcher(this));
    }

    /**
     * Both flags must be true for the highlighted login background, and both start as false.
     */
    boolean phoneFilled;
    boolean passwordFilled;

    final void updateLoginButtonBackground() {
        if (passwordFilled && phoneFilled) {
            user_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_blur_bg));
        } else {
            user_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rect_empty));
        }
    }

    /**
     * Checks run in order: empty number, then format, then empty code or password. Each failure
     * shows a toast and stops the submit. The pattern "1\d{10}" needs exactly 11 digits starting
     * with 1, so "13800138000" passes while "1380013800" (10 digits) fails.
     */
    private void submitLogin() {
        String userName = CommonUtils.removeSpaces(et_phone_number.getText().toString());
        String content = et_content_number.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast(R.string.login_username_empty_hint);
            // An empty name moves the cursor to position 0. Otherwise the cursor goes to the
            // length of the space-stripped text.
            et_phone_number.setSelection(userName.length());
        } else if (!userName.matches("1\\d{10}")) {
            showToast(R.string.phone_format_incorrect);
            et_phone_number.setSelection(userName.length());
        } else if (TextUtils.isEmpty(content)) {
            if (isAuthCodeMode) {
                showToast(R.string.password_black_diable);
            } else {
                showToast(R.string.login_password_empty_hint);
            }
            et_content_number.setSelection(content.length());
        } else {
            if (isAuthCodeMode) {
                presenter.submitAccount(userName, content);
            } else {
                // submitForm takes no arguments, so the number and password are stored first.
                // getLoginParams reads them from these fields.
                phoneNumber = userName;
                password = content;
                presenter.submitForm();
            }
        }
    }

    /**
     * For "a,b" this posts "a" and then "b", each with an empty payload. A null or empty value
     * posts nothing. split drops trailing empty pieces.
     */
    private void postRxEvents() {
        if (!TextUtils.isEmpty(rxEvent)) {
            if (rxEvent.contains(",")) {
                String[] groups = rxEvent.split(",");
                for (int i = 0; i < groups.length; i++) {
                    mRxManager.post(groups[i], "");
                }
            } else {
                mRxManager.post(rxEvent, "");
            }
        }
    }

    /**
     * Passes the current phoneNumber. After showLoginResult, this holds the server-reported mobile
     * number rather than the typed one.
     */
    private void startChatService() {
        Intent chatService = new Intent(this, UserLoginChatService.class);
        chatService.putExtra("user_name", phoneNumber);
        startService(chatService);
    }

    private void resetAppData() {
        YyApplication.setJPushAlias();
    }

    /**
     * Sets result code 200 for the caller. If the screen was opened with isLost, MainActivity is
     * started before finishing so the user does not land on an empty back stack.
     */
    private void finishWithLoginSuccess() {
        setResult(200);
        if (isLost) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        showToast(BaseAppCompatActivity.ToastMode.SHORT_RIGHT, "登录成功!");
    }

    /**
     * The common parameters go in first, so any same-named keys are overwritten by action,
     * username and password.
     */
    @Override
    public Map<String, String> getLoginParams() {
        Map<String, String> paramsMap = new HashMap();
        paramsMap.putAll(CommonParams.buildCommonParams());
        paramsMap.put("action", "index_index_logindo");
        paramsMap.put("username", phoneNumber);
        paramsMap.put("password", password);
        return paramsMap;
    }

    @Override
    public Map<String, String> getCredentialParams(String username, String authCorde) {
        Map<String, String> paramsMap = new HashMap();
        paramsMap.putAll(CommonParams.buildCommonParams());
        paramsMap.put("action", "index_index_captchalogindo");
        paramsMap.put("mobile", username);
        paramsMap.put("authcode", authCorde);
        return paramsMap;
    }

    /**
     * usertype is derived from loginType, which loginWithPlatform set for the platform in use.
     */
    @Override
    public Map<String, String> getThirdPartyParams(String accountName, String openId, String access_token) {
        Map<String, String> params = new HashMap();
        params.putAll(CommonParams.buildCommonParams());
        params.put("openid", openId);
        params.put("username", accountName);
        params.put("action", "index_index_authlogin");
        params.put("usertype", CommonUtils.getPlatformName(loginType));
        return params;
    }

    /**
     * Stores the uid, type and full user info, then starts the services and finishes. Rx events
     * are posted last. Any exception, such as a null datas or userinfo, is caught and shown as the
     * generic login-error toast.
     */
    @Override
    public void showLoginResult(UserLoginResult result) {
        try {
            SharedPrefs.putStringPref("userid", result.datas.userinfo.uid);
            SharedPrefs.putStringPref("user_type", result.datas.userinfo.type);
            SharedPrefs.saveUserInfo(result.datas.userinfo);
            phoneNumber = result.datas.userinfo.mobile;
            resetAppData();
            startChatService();
            finishWithLoginSuccess();
            postRxEvents();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(AppUtils.getStringRes(R.string.status_login_error));
        }
    }

    /**
     * status 0 opens UserBindThirdPartActivity with the platform identity and the Rx events.
     * status 1 continues as a normal login. A null result or any other status shows the generic
     * error. The wait dialog is hidden first in every case.
     */
    @Override
    public void saveLoginResult(UserLoginResult result, String accountName, String openId, String userIconUrl, String genderCode) {
        hideWaitDialog();
        if (result != null && result.status == 0) {
            Intent intent = new Intent(this, UserBindThirdPartActivity.class);
            intent.putExtra("user_name", accountName);
            intent.putExtra("user_id", openId);
            intent.putExtra("login_type", loginType);
            intent.putExtra("user_icon", userIconUrl);
            intent.putExtra("user_sex", genderCode);
            intent.putExtra("rx_event", rxEvent);
            startActivity(intent);
        } else if (result != null && result.status == 1) {
            showLoginResult(result);
        } else {
            showLoginError(AppUtils.getStringRes(R.string.status_login_error));
        }
    }

    @Override
    public void showLoginError(String error) {
        // An empty error message only dismisses the dialog and shows no toast.
        hideWaitDialog();
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    /**
     * Only shows one of two toasts; no view is enabled or disabled here.
     */
    @Override
    public void setLoginEnabled(boolean simpleTest) {
        if (simpleTest) {
            showToast(R.string.endorse_button_enable);
        } else {
            showToast(R.string.endorse_button_disable);
        }
    }

    @Override
    public Map<String, String> getVerifyParams(String account) {
        Map<String, String> map = new HashMap();
        map.putAll(CommonParams.buildCommonParams());
        map.put("mobile", account);
        map.put("action", "index_system_Logincode");
        return map;
    }

    /**
     * Moves to the next registration step with a random six-letter password and an empty invite
     * code, flagged as coming from registration.
     */
    @Override
    public void saveAccount(String userName, String verificationCode) {
        Intent intent = new Intent(this, UserRegisterNextStepActivity2.class);
        intent.putExtra("userName", userName);
        intent.putExtra("password", RandomUtil.randomLetters(6));
        intent.putExtra("verificationCode", verificationCode);
        intent.putExtra("inviteCode", "");
        intent.putExtra("isEnterFromRegister", true);
        enterActivity(intent, true);
    }

    /**
     * Request code 1 comes from the register screen and 2 from forgot password, both started in
     * onCall. A RESULT_OK reply from either closes this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.mTvAuthorCode)
    public void onAuthorCode(View view) {
        // The selection check keeps a tap on the already active tab from clearing the entered
        // text.
        if (!mTvAuthorCode.isSelected()) {
            isAuthCodeMode = true;
            updateModeViews();
        }
    }

    @OnClick({R.id.mTvRegister, R.id.mTvForgetPassword, R.id.user_login, R.id.qq_layout, R.id.weixin_layout
            , R.id.sina_weibo_layout, R.id.iv_delete_name, R.id.iv_delete_pwd, R.id.back_image})
    public void onCall(View v) {
        switch (v.getId()) {
            case R.id.user_login://user submit login
                CommonUtils.hideSoftKeyboard(this, parent_layout);
                submitLogin();
                break;
            case R.id.qq_layout://login with qq
                // Each platform object is built on the application context, and its code matches
                // getLoginTypeTextRes and getGenderCode.
                loginWithPlatform(0, new QQ(AppUtils.getAppContext()));
                break;
            case R.id.weixin_layout://login with weixin
                loginWithPlatform(1, new Wechat(AppUtils.getAppContext()));
                break;
            case R.id.sina_weibo_layout://login with weibo
                loginWithPlatform(2, new SinaWeibo(AppUtils.getAppContext()));
                break;
            case R.id.iv_delete_name:
                et_phone_number.setText("");
                break;
            case R.id.iv_delete_pwd:
                et_content_number.setText("");
                break;
            case R.id.back_image:
                // Mirrors finishWithLoginSuccess: a login opened with isLost falls back to
                // MainActivity on exit.
                if (isLost) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.mTvForgetPassword:
                enterActivityForResult(UserForgetPasswordActivity.class, false, 2);
                break;
            case R.id.mTvRegister:
                enterActivityForResult(UserRegisterActivity.class, false, 1);
                break;
            default:
                break;
        }


    }


    /**
     * A cancelled platform login only hides the dialog. No state is reset, and the next attempt
     * sets loginType and platform again.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        hideWaitDialog();
        AppLog.debug("third platform cancel:" + action);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        // Only the user-info action started by showUser is handled. The processing is moved to the
        // main thread through AppUtils.runOnMainThread.
        if (action == Platform.ACTION_USER_INFOR) {
            AppLog.debug(platform.getDb().getUserName() + "--rr---" + platform.getDb().getUserId());
            AppLog.debug("user login hashMap : " + map);
            AppUtils.runOnMainThread(new ThirdPartyLoginRunnable(this, map, platform));
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        AppLog.debug("third platform error : " + action + ",error:" + throwable);
        // Failure handling is posted with runOnUiThread because this callback is handled off the
        // main thread like onComplete.
        runOnUiThread(new AuthFailedRunnable(this));
    }

    /**
     * Starting value for the code-request countdown. It is package-visible so that code outside
     * this class can read and change it.
     */
    int countdownSeconds = 60;
    private Handler countdownHandler = new AuthCodeCountdownHandler(this);

    @OnClick(R.id.mTvGetAuthorCode_)
    public void onGetAuthCode(View view) {
        // Once a request starts the view is disabled, so repeated taps are ignored until it is
        // enabled again. The number is validated by the same rules as submitLogin.
        if (view.isEnabled()) {
            String userName = CommonUtils.removeSpaces(et_phone_number.getText().toString());
            if (TextUtils.isEmpty(userName)) {
                showToast(R.string.phone_hint);
                et_phone_number.setSelection(userName.length());
            } else if (!userName.matches("1\\d{10}")) {
                showToast(R.string.phone_format_incorrect);
                et_phone_number.setSelection(userName.length());
            } else {
                view.setEnabled(false);
                // The countdown starts before the code request is sent, so the button stays
                // disabled while the request is in flight.
                countdownHandler.sendEmptyMessage(0);
                presenter.verifyAccount(userName);
            }
        }
    }

    @OnClick(R.id.mTvPassword)
    public void onPassword(View view) {
        // Like onAuthorCode, a tap on the already active tab changes nothing.
        if (!mTvPassword.isSelected()) {
            isAuthCodeMode = false;
            updateModeViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK();
        // Detaching the listener keeps a late platform reply from calling into this destroyed
        // activity.
        if (platform != null) {
            platform.setPlatformActionListener(null);
            platform = null;
        }
        if (countdownHandler != null) {
            // A null token removes every pending countdown message, so no further ticks touch the
            // views after destruction.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from a platform sign-in or a started activity,
        // removes any wait dialog still showing.
        hideWaitDialog();
    }


}
