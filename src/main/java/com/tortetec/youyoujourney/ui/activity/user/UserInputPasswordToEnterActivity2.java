/*
 * Password-login screen, reached when a phone number already exists in the system. The caller
 * passes the number, third-party platform details and a list of event names as intent extras. A
 * RegisterPresenter bound to this activity drives the flow and calls back through the
 * UserLoginView methods. Those methods supply request parameters and react to login results. On a
 * successful result the user's id and info are stored, push and chat setup run, MainActivity is
 * opened, and the passed event names are posted through mRxManager.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.user.RegisterPresenter;
import com.tortetec.youyoujourney.service.UserLoginChatService;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity.ToastMode;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.account.UserLoginView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入密码登录Activity
 */
public class UserInputPasswordToEnterActivity2 extends BasePresenterActivity implements UserLoginView {

    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;
    @Bind(R.id.pb_input_password)
    PublishItemLayout pb_input_password;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    // 介绍
    @Bind(R.id.tv_introduce)
    TextView tv_introduce;
    /**
     * Filled from the intent extras in readIntentExtras and used later when the presenter asks for
     * request parameters.
     */
    private String phoneNumber;
    private String platformUserId, platformUserName, rxRegisterEvent;
    private int platformUserType;
    /**
     * Set by submitPassword before validation; getLoginParams reads it from here.
     */
    private String password;
    private RegisterPresenter loginPresenter;  // 登陆Presenter

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_input_password_to_enter;
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter is bound before the intent extras are read, so it must not request
        // parameters during bindView.
        loginPresenter = new RegisterPresenter();
        loginPresenter.bindView(this);
        initPasswordInput();
        readIntentExtras();
    }

    /**
     * 初始化密码输入框
     */
    private void initPasswordInput() {
        // The password input type and the transformation method together hide the typed
        // characters.
        pb_input_password.getInput().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pb_input_password.getInput().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 取出传递过来的参数
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            platformUserId = getIntent().getStringExtra("platformUserId");
            platformUserName = getIntent().getStringExtra("platformUserName");
            platformUserType = getIntent().getIntExtra("platformUserType", 0);
            rxRegisterEvent = getIntent().getStringExtra("RxRegisterEvent");
            // The phone number is concatenated into HTML inside an H1 element. A missing extra
            // shows as the text null.
            String introduce = "系统检测到您的号码：<H1>" + phoneNumber + "</H1>" + "已经存在于朋游系统中，请输入密码登录！";
            tv_introduce.setText(Html.fromHtml(introduce));
        }
    }

    /**
     * One handler serves both ids; the binder attaches the listeners.
     */
    @OnClick({R.id.button_toolbar_back, R.id.btn_commit})
    public void onCall(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitPassword();
                break;
            case R.id.button_toolbar_back:
                this.finish();
                break;
        }
    }

    /**
     * Empty input is rejected first, then anything shorter than six characters; for example, abc12
     * is rejected and abc123 goes to the presenter.
     */
    private void submitPassword() {
        password = pb_input_password.getText();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能在空！");
        } else if (password.length() < 6) {
            showToast("密码长度至少为6位！");
        } else {
            loginPresenter.submitForm();
        }
    }

    /**
     * Not used by this screen, so it returns null.
     */
    @Override
    public Map<String, String> getVerifyParams(String verifyCode) {
        return null;
    }

    @Override
    public void saveAccount(String account, String password) {
    }

    /**
     * Common parameters go in first so that action, username and password overwrite any matching
     * keys.
     */
    @Override
    public Map<String, String> getLoginParams() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "index_index_logindo");
        params.put("username", phoneNumber);
        params.put("password", password);
        return params;
    }

    @Override
    public Map<String, String> getCredentialParams(String username, String password) {
        return null;
    }

    /**
     * 获取第三方登录参数
     */
    @Override
    public Map<String, String> getThirdPartyParams(String openId, String nickname, String avatar) {
        // The method's arguments are ignored; the values come from the intent extras stored in
        // readIntentExtras. The platform type is turned into a name by getPlatformName.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("mobile", phoneNumber);
        params.put("openid", platformUserId);
        params.put("username", platformUserName);
        params.put("usertype", CommonUtils.getPlatformName(platformUserType));
        params.put("action", "index_index_bindmobile");
        return params;
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
    }

    @Override
    public void showLoginError(String err) {
        showToast(err);
    }

    @Override
    public void showLoginResult(UserLoginResult result) {
        // Responds to a login result by calling submitRegistration with four empty strings; the
        // presenter decides what happens next.
        loginPresenter.submitRegistration("", "", "", "");
    }

    @Override
    public void saveLoginResult(UserLoginResult result, String account, String password, String platformUserId, String platformUserName) {
        // Only status 1 is handled. The steps run in order: store the ids and user info, set the
        // push alias, start the chat service, open MainActivity and finish, then post the events.
        // An exception at any step shows the load-failed toast, and the steps already done stay
        // done.
        if (result != null && result.status == 1) {
            try {
                SharedPrefs.putStringPref("userid", result.datas.userinfo.uid);
                SharedPrefs.putStringPref("user_type", result.datas.userinfo.type);
                SharedPrefs.saveUserInfo(result.datas.userinfo);
                initAppData();
                startChatService();
                onLoginSucceeded();
                postRxEvents();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.default_loaded_fail);
            }
        }
    }

    /**
     * A comma-separated value such as a,b posts a and then b, each with an empty payload. A single
     * name is posted as it is, and null or empty posts nothing. Because split drops trailing empty
     * parts, a, posts only a.
     */
    private void postRxEvents() {
        if (!TextUtils.isEmpty(rxRegisterEvent)) {
            if (rxRegisterEvent.contains(",")) {
                String[] rxEvents = rxRegisterEvent.split(",");
                for (int i = 0; i < rxEvents.length; i++) {
                    mRxManager.post(rxEvents[i], "");
                }
            } else {
                mRxManager.post(rxRegisterEvent, "");
            }
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSucceeded() {
        // The _time_register flag is set before MainActivity starts; finish is called before the
        // toast is shown.
        SharedPrefs.putBooleanPref(AppUtils.getAppContext(), "_time_register", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
        showToast(ToastMode.LONG_RIGHT, "登录成功!");
    }

    /**
     * 加载应用数据
     */
    private void initAppData() {
        YyApplication.setJPushAlias();
    }

    private void startChatService() {
        Intent intent = new Intent(this, UserLoginChatService.class);
        // The chat service gets the stored user_mobile preference as its user name, or an empty
        // string if none is stored.
        intent.putExtra("user_name", SharedPrefs.getStringPref("user_mobile", ""));
        startService(intent);
    }

}
