/*
 * Second registration step, which also serves as a profile editor when the isEnterFromRegister
 * extra is false. It collects a nickname and a sex, then on commit calls presenter.register in
 * registration mode or presenter.editUserInfo otherwise. showRegisterResult saves the new uid and
 * mobile to SharedPrefs and asks for user info. showUserRegister and a successful
 * showVerifyCodeSent both lead to finishRegistration, and their failures fall back to
 * startCountdown. The three getters build the request maps the presenter uses, reading fields and
 * SharedPrefs at the moment they are called.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.RegisterResult;
import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.presenter.user.UserInfoPresenter;
import com.tortetec.youyoujourney.service.UserLoginChatService;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseAppCompatActivity;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.ui.account.UserRegisterView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:  用户注册下一步界面
 */

public class UserRegisterNextStepActivity2 extends BasePresenterActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, UserRegisterView {

    @Bind(R.id.toolbar)
    PublicHeadLayout title;
    @Bind(R.id.et_nick_name)
    EditText et_nick_name;
    @Bind(R.id.rg_group)
    RadioGroup rg_group;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.register_global_container)
    LinearLayout parent_layout;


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
     * 性别
     */
    private int sex = 1;

    /**
     * Copied from the extra of the same name; the default false puts commit and back press into
     * edit mode.
     */
    private boolean isEnterFromRegister;

    private UserInfoPresenter presenter;
    private String inviteCode;


    /**
     * A platformUserName extra, when present, prefills the nickname cut to 16 characters, e.g. a
     * 20-character name keeps its first 16. Without it the field is given null text and the cursor
     * sits at 0.
     */
    private void setupListeners() {
        rg_group.setOnCheckedChangeListener(this);
        btnCommit.setOnClickListener(this);
        et_nick_name.addTextChangedListener(new NickNameTextWatcher(this));
        if (getIntent() != null) {
            String platformUserName = getIntent().getStringExtra("platformUserName");
            if (platformUserName != null) {
                if (platformUserName.length() > 16) {
                    platformUserName = platformUserName.substring(0, 16);
                }
            }
            et_nick_name.setText(platformUserName);
            et_nick_name.setSelection(platformUserName != null ? platformUserName.length() : 0);
        }
    }

    /**
     * Only checks that the trimmed nickname is non-empty; the mode flag then chooses between
     * registering and editing.
     */
    private void submitNickName() {
        if (TextUtils.isEmpty(et_nick_name.getText().toString().trim())) {
            showToast("亲，你还未填写昵称哦！");
        } else {
            if (isEnterFromRegister) {
                presenter.register();
            } else {
                presenter.editUserInfo();
            }
        }

    }
    /**
     * 注册成功之后的操作
     */
    private void finishRegistration() {
        notifyPersonFragment();
        startChatService();
        initAppData();
        showRegisterSuccess();
    }
    /**
     * 通知个人中心刷新数据
     */
    private void notifyPersonFragment() {
        mRxManager.post("rx_user_person_fragment", "");
    }

    /**
     * Records the _time_register flag and opens MainActivity without finishing this activity.
     */
    private void showRegisterSuccess() {
        showToast(BaseAppCompatActivity.ToastMode.LONG_RIGHT, "注册成功！");
        SharedPrefs.putBooleanPref("_time_register", true);
        startActivity(new Intent(this, MainActivity.class));
    }
    /**
     * 初始化app 数据
     */
    private void initAppData() {
        YyApplication.setJPushAlias();
    }
    /**
     * 启动聊天服务
     */
    private void startChatService() {
        Intent chatIntent = new Intent(this, UserLoginChatService.class);
        chatIntent.putExtra("user_name", SharedPrefs.getStringPref("user_mobile", ""));
        startService(chatIntent);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register2;
    }

    /**
     * Reads the extras put by UserRegisterActivity.goToNextStep. A null intent leaves every field
     * unset, so mobile, password and the codes stay null.
     */
    @Override
    protected void getIntentForExtras(Intent intent) {
        if (intent != null) {
            mobile = intent.getStringExtra("userName");
            password = intent.getStringExtra("password");
            verificationCode = intent.getStringExtra("verificationCode");
            inviteCode = intent.getStringExtra("inviteCode");
            isEnterFromRegister = intent.getBooleanExtra("isEnterFromRegister", false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        setupListeners();
        presenter = new UserInfoPresenter();
        presenter.bindView(this);
    }

    /**
     * In registration mode a back press opens a confirm dialog whose listeners decide what happens
     * next. In edit mode it saves when the nickname is non-empty and otherwise shows a warning.
     * super.onBackPressed is called in neither branch.
     */
    @Override
    public void onBackPressed() {
        if (isEnterFromRegister) {
            final LoadingDialog mCustomProgressDialog = new LoadingDialog(this, 3);
            mCustomProgressDialog.setTitleText(R.string.please_cominfirm);
            mCustomProgressDialog.setMessage("退出将会导致注册不能完成，是否继续?").setCancelText(R.string.waitting_for_a_while)
                    .setConfirmText(R.string.confirm)
                    .setConfirmListener(new OpenMainDialogListener(this))
                    .setCancelListener(new DismissDialogListener(this));
            mCustomProgressDialog.show();
        } else {
            if (!TextUtils.isEmpty(et_nick_name.getText().toString().trim())) {
                presenter.editUserInfo();
            } else {
                showToast("您的昵称不能为空哦！");
            }

        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps rb_male to 1 and rb_female to 0, the same values later sent as the sex parameter;
        // other ids leave sex unchanged.
        switch (checkedId) {
            case R.id.rb_male:
                sex = 1;
                break;
            case R.id.rb_female:
                sex = 0;
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                submitNickName();
                break;
            default:
                break;
        }

    }

    /**
     * Builds a user_user_view request for the uid held in SharedPrefs, which is empty until
     * showRegisterResult has saved one.
     */
    @Override
    public Map<String, String> getRegisterParams() {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "user_user_view");
        params.put("uid", SharedPrefs.getStringPref("userid", ""));
        return params;
    }

    /**
     * Status 1 stores the returned uid and mobile before fetchUserInfo, so later requests and
     * startChatService can read them; any other status reports the register_error text.
     */
    @Override
    public void showRegisterResult(RegisterResult result) {
        // 下一步信息逻辑
        if (result.status == 1) {
            SharedPrefs.putStringPref("userid", result.datas.uid);
            SharedPrefs.putStringPref("user_mobile", result.datas.mobile);
            presenter.fetchUserInfo();

        } else {
            showRegisterError(AppUtils.getStringRes(R.string.register_error));
        }
    }

    @Override
    public void showUserRegister(UserRegisterResult result) {
        hideWaitDialog();
        // Any exception while saving, such as a null datas or userinfo, is printed and handed to
        // startCountdown, so the user still reaches the success path.
        try {
            SharedPrefs.putStringPref("user_type", result.datas.userinfo.type);
            SharedPrefs.saveUserInfo(result.datas.userinfo);

            finishRegistration();
        } catch (Exception e) {
            e.printStackTrace();
            startCountdown();
        }
    }

    @Override
    public void showRegisterError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        hideWaitDialog();
    }

    /**
     * Toasts register_error when no userid is stored, and then in every case runs
     * showRegisterSuccess.
     */
    @Override
    public void startCountdown() {
        if (TextUtils.isEmpty(SharedPrefs.getStringPref("userid", "")))
            showToast(R.string.register_error);
        showRegisterSuccess();
    }


    @Override
    public void showVerifyCodeSent(String value) {
        AppLog.debug("the current message : " + value);

        // On success the nickname and sex are cached as strings, e.g. sex 0 becomes "0", before
        // finishRegistration runs; any other reply goes to startCountdown.
        if (CommonUtils.isSuccess(value)) {
            SharedPrefs.putStringPref("user_username", et_nick_name.getText().toString().trim());
            SharedPrefs.putStringPref("user_sex", "" + sex);
            finishRegistration();
        } else {
            startCountdown();
        }

    }

    /**
     * Builds the user_user_reg2 request from the first screen's values and this screen's inputs.
     * The password goes out as both password and repassword, and a missing extra is stored as a
     * null map value.
     */
    @Override
    public Map<String, String> getUserInfoParams() {

        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("repassword", password);
        params.put("repassword", password);
        params.put("invitecode", inviteCode);
        params.put("authcode", verificationCode);
        params.put("sex", String.valueOf(sex));
        final String nickName = et_nick_name.getText().toString().trim();
        params.put("username", nickName);
        params.put("action", "user_user_reg2");
        return params;
    }

    /**
     * Builds the user_user_editdo request, sending only the uid, the sex and the trimmed nickname.
     */
    @Override
    public Map<String, String> getPasswordParams() {
        Map<String, String> params = new HashMap<>();

        params.putAll(CommonParams.buildCommonParams());
        params.put("uid", getValue("userid"));
        params.put("sex", String.valueOf(sex));
        final String nickName = et_nick_name.getText().toString().trim();
        params.put("username", nickName);
        params.put("action", "user_user_editdo");
        return params;
    }
}
