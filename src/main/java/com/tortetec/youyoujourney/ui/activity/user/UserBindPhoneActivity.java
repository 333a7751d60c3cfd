/*
 * Registers an account after a third-party login: the user types the SMS code sent to the phone
 * number passed in, plus a password. On start it reads the intent extras, wires the views, creates
 * the presenter and asks for the first code at once. Presenter replies are routed by request type:
 * 4 is registration, 5 is the user detail query, and 6 replies go to saveUserPhoto. A
 * UserRegisterResult passed to setDataFromRemoteSource saves the user info, then either uploads
 * the local avatar or moves straight on. Each path that leaves the screen forward goes through
 * goToNextStep.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.presenter.user.UserAccountPresenter2;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.OkButtonCallback;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 三方登录后, 注册绑定手机
 */
public class UserBindPhoneActivity extends BasePresenterActivity implements View.OnClickListener {

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;

    @Bind(R.id.title)
    PublicHeadLayout title;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.pb_input_code)
    PublishItemLayout pb_input_code;

    @Bind(R.id.pub_password)
    PublishItemLayout pub_password;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    /**
     * Not bound by the view binder; setupViews fills it with findViewById, so it is null until
     * setupViews has run.
     */
    TextView sendCodeButton;

    /**
     * Package-visible; this class only sets the starting value of 60.
     */
    int countdownSeconds = 60;

    private String openId;
    private String phoneNumber;
    private String platformUserIcon;
    private String platformUserName;
    private int platformUserType;
    private UserAccountPresenter2 presenter;

    /**
     * Built with this activity; requestAuthCode sends it an empty message with what 0 right after
     * disabling the send button.
     */
    private Handler handler = new BindPhoneCountdownHandler(this);

    private void setupViews() {
        title.title.setText("绑定手机");
        title.leftIcon.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        title.leftIcon.setOnClickListener(this);
        // requestAuthCode uses this button, so setupViews must run before the first code request.
        sendCodeButton = (TextView) findViewById(R.id.bt_send_code);
        sendCodeButton.setOnClickListener(this);

        // Numeric keyboard for the code; the password field below is masked instead.
        pb_input_code.getInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        pub_password.getInput().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Set once before the watchers are added, so the first look matches the empty fields.
        updateCommitButton();

        pb_input_code.getInput().addTextChangedListener(new BindPhoneCodeTextWatcher(this));
        pub_password.getInput().addTextChangedListener(new BindPhonePasswordTextWatcher(this));

    }

    private void saveUserPhoto(String json){
        hideWaitDialog();
        try {
            JSONObject object = new JSONObject(json);
            // Only status 1 stores a photo; any other status, or a parse error, still reaches
            // goToNextStep.
            int status = object.getInt("status");
            if(status == 1){
                JSONObject datas = object.getJSONObject("datas");
                String userPhoto = datas.getString("photo");
                // Only the size suffix before the extension is removed, e.g. "/a_s.jpg" becomes "/a.jpg".
                userPhoto = userPhoto.replace("_s.",".");
                // replace changes every match: "/a_m.png" becomes "/a.png".
                userPhoto = userPhoto.replace("_m.",".");
                AppLog.debug("photo:"+userPhoto);
                SharedPrefs.putStringPref("user_photo", userPhoto);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        goToNextStep();
    }

    private void loadUserDetail(String uid, String mobile){
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", uid);
        params.put("action", "user_user_view");
        // Both values are saved before the query, so they stay saved even if the type 5 request
        // fails, which still leads to goToNextStep.
        SharedPrefs.putStringPref("userid", uid);
        SharedPrefs.putStringPref("user_mobile", mobile);
        // Request type 5; an empty string is passed where other calls pass a loading message.
        presenter.queryInfo(params, 5, "");
    }

    final void updateCommitButton() {
        // The product is positive only when both fields hold text: lengths 4 and 0 give 0, which
        // shows the inactive background.
        int len = pb_input_code.getText().length() * pub_password.getText().length();
        if (0 < len) {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_publish_submit_shape));
        } else {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_host_submit_shape));
        }
    }

    /**
     * 解析注册结果，成功后拉取用户详情
     */
    private void handleRegisterResponse(String json) {
        String mobile = "";
        String uid = "";
        // Stays 0 if "status" cannot be read; uid and mobile stay empty if "datas" or its keys are
        // missing.
        int status = 0;
        try {
            JSONObject object = new JSONObject(json);
            status = object.getInt("status");
            JSONObject datas = object.getJSONObject("datas");
            mobile = datas.getString("mobile");
            uid = datas.getString("uid");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //校验验证码
        if(status == 0 && json.contains("验证码错误")){
            hideWaitDialog();
            showToast("验证码错误,请重试！");
        }else{
            // Both values must be non-empty. A reply that parsed status but lacked "datas" lands
            // here and shows the failure toast.
            if(!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(mobile)){
                loadUserDetail(uid, mobile);
            }else{
                hideWaitDialog();
                AppLog.debug("phoneNumber or uid is null");
                showToast("注册失败，请稍候重试！");
            }
        }
    }

    private void requestAuthCode(){
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.toast_pls_enter_mobile_number);
        } else {
            // The whole string must match: 11 digits starting with 1. "13800000000" passes, while
            // "+8613800000000" or "138 0000 0000" fail.
            if(!phoneNumber.matches("1\\d{10}")){
                showToast("手机号码格式不正确，请重试！");
            }else{
                //开启验证码读秒程序
                sendCodeButton.setEnabled(false);
                handler.sendEmptyMessage(0);
                Map<String, String> params = new HashMap<>();
                params.putAll(CommonParams.buildCommonParams());
                params.put("mobile", phoneNumber);
                params.put("action", "index_system_Authcode");
                presenter.sendAuthCode(params);
            }
        }
    }

    private void confirmExit(){
        // Only the OK button finishes the activity; dismissing the dialog keeps the user on this
        // screen.
        DialogUtils.showConfirmDialog(this, "注册还未完成，是否现在退出？", new OkButtonCallback() {
            @Override
            public void onOkBtnClick() {
                finish();
            }
        });
    }

    private void submitRegistration() {
        final String inputCode = pb_input_code.getText();

        final String inputPassword = pub_password.getText();

        // Checks run in order: empty password, then fewer than 6 characters (for example "12345"),
        // then an empty code.
        if (TextUtils.isEmpty(inputPassword)) {
            showToast("密码不能为空！");
        } else if (inputPassword.length() < 6) {
            showToast("密码长度最少为6位！");
        } else {
            if (TextUtils.isEmpty(inputCode)) {
                showToast("验证码不能为空！");
            } else {
                // The dialog stays up until a type 4 reply; handleRegisterResponse or
                // showLoadingError hides it.
                showWaitDialog(R.string.toast_is_posting);

                Map<String, String> params = new HashMap<>();
                params.putAll(CommonParams.buildCommonParams());
                params.put("mobile", phoneNumber);
                params.put("password", inputPassword);
                // The screen has one password field, so the same value is sent as the
                // confirmation.
                params.put("repassword", inputPassword);
                params.put("authcode", inputCode);
                params.put("openid", openId);
                params.put("username", platformUserName);
                // The integer platform type from the intent is sent as a platform name.
                params.put("usertype", CommonUtils.getPlatformName(platformUserType));
                params.put("action", "user_user_authreg");
                // Request type 4; the reply comes back through showLoadingSuccess or
                // showLoadingError.
                presenter.sendWithCallback(params, 4, AppUtils.getStringRes(R.string.loading_message));
            }
        }
    }

    private void goToNextStep(){
        Intent intent = new Intent(this, UserRegisterNextStepActivity2.class);
        intent.putExtra("platformUserName", platformUserName);
        startActivity(intent);
        // Finishing after the start removes this screen from the back stack.
        finish();
    }

    /**
     * 注册成功
     */
    public void onRegisterResult(UserRegisterResult data) {
        // The icon path is a local file from the previous screen; if it is null or the file is
        // gone, no upload is made.
        if (platformUserIcon != null && new File(platformUserIcon).exists()) {
            SharedPrefs.saveUserInfo(data.datas.userinfo);
            // Passes the stored "userid" value and the local file path.
            presenter.uploadAvatar(getValue("userid"), platformUserIcon);
        }else{
            hideWaitDialog();
            SharedPrefs.saveUserInfo(data.datas.userinfo);
            goToNextStep();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        // Reads getIntent() rather than the intent parameter.
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            openId = getIntent().getStringExtra("platformUserId");
            platformUserName = getIntent().getStringExtra("platformUserName");
            // Defaults to 0 when the extra is absent.
            platformUserType = getIntent().getIntExtra("platformUserType", 0);
            platformUserIcon = getIntent().getStringExtra("platformUserIcon");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // setupViews comes first because requestAuthCode uses sendCodeButton, and the presenter
        // must exist before requestAuthCode sends through it.
        setupViews();
        presenter = new UserAccountPresenter2(this);
        // Shows the number split into spaced groups; the unspaced phoneNumber is what gets sent.
        tv_phone.setText(CommonUtils.formatSpacedGroups(phoneNumber));
        requestAuthCode();
    }

    @Override
    public void onBackPressed() {
       // super is not called, so back only closes the screen through the dialog's OK.
       confirmExit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                confirmExit();
                break;
            case R.id.bt_send_code:
                requestAuthCode();
                break;
            case R.id.btn_commit:
                submitRegistration();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initViewsAndEvents.
        if(presenter != null){
            presenter.clearSubscription();
        }
    }

    @Override
    public void setDataFromRemoteSource(Object data) {
        // The cast fails for any data that is not a UserRegisterResult.
        onRegisterResult((UserRegisterResult) data);
    }

    @Override
    public void showLoadingError(String errorMsg, int requestTYpe) {
        // A type 4 error shows the message and stays; type 5 or 6 errors move on anyway; other
        // types are ignored.
        if(4 == requestTYpe){
            hideWaitDialog();
            showToast(errorMsg);
        }else if(5 == requestTYpe || 6 == requestTYpe){
            goToNextStep();
        }
    }

    @Override
    public void showLoadingSuccess(String result, int requestType) {
        // A type 5 success is not handled here.
        if(4 == requestType){
            handleRegisterResponse(result);
        }else if(6 == requestType){
            saveUserPhoto(result);
        }
    }
}
