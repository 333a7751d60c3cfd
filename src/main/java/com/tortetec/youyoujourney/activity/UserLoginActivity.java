/*
 * Runs the login screen. onCreate inflates the layout, injects the annotated views and wires the
 * clicks and text watchers. The watchers set the two filled flags, which decide the login button's
 * background. attemptLogin checks the trimmed input and sends one login request, handing the
 * dialog and credentials to LoginResponseCallback. onLoginSuccess stores the machine id, user info
 * and uid in preferences, and setJPushAlias reads that stored uid back, so it only sets an alias
 * after a successful login has saved it.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.DateUtil;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.PrefsUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashSet;

/**
 * 用户登录的页面
 */
public class UserLoginActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = UserLoginActivity.class.getSimpleName();
    /**
     * Injected fields are null until ViewUtils.inject runs in onCreate.
     */
    @ViewInject(R.id.user_login_username_edit)
    EditText usernameEdit;
    @ViewInject(R.id.user_login_password_edit)
    private EditText passwordEdit;
    @ViewInject(R.id.text_register)
    private TextView registerText;
    @ViewInject(R.id.text_forget_password)
    TextView forgetPasswordText;
    @ViewInject(R.id.button_login)
    Button loginButton;
    @ViewInject(R.id.head_layout)
    private PublicHeadLayout headLayout;
    private View contentView;
    UserLoginResult loginResult;
    /**
     * Set by UsernameWatcher and PasswordWatcher and read only by updateLoginButtonBackground.
     */
    boolean passwordFilled = false;
    boolean usernameFilled = false;
    /**
     * Request codes let onActivityResult tell the register and forgot-password screens apart.
     */
    private final int registerRequestCode = 1;
    private final int forgetPasswordRequestCode = 2;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        contentView = View.inflate(this, R.layout.activity_login_layout, null);
        setContentView(contentView);
        // Must run after setContentView, so the ids resolve, and before bindListeners, which would
        // otherwise hit null fields.
        ViewUtils.inject(this);
        bindListeners();
    }

    private void bindListeners() {
        registerText.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        headLayout.backButton.setOnClickListener(this);
        usernameEdit.addTextChangedListener(new UsernameWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordWatcher(this));
    }

    /**
     * 登录环信服务器
     */
    final void loginWithEasemob(String username, String password, Dialog dialog) {
        // The dialog is passed along so EMLoginCallback receives the same loading dialog the HTTP
        // login created.
        EMChatManager.getInstance().login(username, password, new EMLoginCallback(this, dialog));
    }

    final void updateLoginButtonBackground() {
        // Only when both fields hold text does the button get btn_login_bg; any empty field falls
        // back to btn_blue_bg.
        if (usernameFilled && passwordFilled) {
            loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_login_bg));
        } else {
            loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_blue_bg));
        }
    }
    /**
     * Guards against a second request: while true, further taps on login send nothing.
     */
    boolean loginInProgress = false;

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // Input is trimmed, so a password of only spaces counts as empty and is rejected below.
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showError(UserLoginActivity.this, "请输入用户名!");
            // The text is empty here, so this places the cursor at position 0.
            usernameEdit.setSelection(username.length());
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showError(UserLoginActivity.this, "请输入密码!");
            passwordEdit.setSelection(password.length());
        } else {
            if (!loginInProgress) {
                loginInProgress = true;
                Dialog loadingDialog = DialogUtils.loadingDialogBuilder(UserLoginActivity.this, "正在操作，请稍后...").create();
                // A non-cancelable dialog keeps the user from dismissing it while the request is
                // pending.
                loadingDialog.setCancelable(false);
                new RequestBuilder<UserLoginResult>().addParam("action", "index_index_logindo")
                        .addParam("username", username)
                        .addParam("password", password)
                        .send(new LoginResponseCallback(this, loadingDialog, username, password));
            }
        }
    }

    final void onLoginSuccess() {
        // loginResult must already be set before this runs, since every line dereferences its
        // datas.
        PrefsUtils.putString(AppContext.getContext(), "machineid", loginResult.datas.MachineID);//保存手机id
        System.out.println("result.MachineID---" + loginResult.datas.MachineID);
        PrefsUtils.saveUserInfo(loginResult.datas.userinfo);
        // The uid copy under "userid" is the key setJPushAlias and other screens read back.
        PrefsUtils.putString(AppContext.getContext(), "userid", loginResult.datas.userinfo.uid);//这里还是把uid复制一份，在设置jpush别名时直接使用到
        // Returns 200, not RESULT_OK, so the caller has to check for this exact code.
        setResult(200);
        finish();
        // The toast is shown after finish, using this finishing activity as context.
        ToastUtils.showSuccess(UserLoginActivity.this, "登录成功!");
    }

    final void setJPushAlias() {
        // The empty default means no alias is set when no user id was stored.
        String alias = PrefsUtils.getString(this, "userid", "");
        if (!TextUtils.isEmpty(alias)) {
            HashSet<String> tags = new HashSet<>();
            // The tag set holds only the alias itself.
            tags.add(alias);
            JPushInterface.setAliasAndTags(this, alias, tags, new JPushAliasCallback(this));
        }

    }

    final void onLoginFailed() {
        ToastUtils.showError(UserLoginActivity.this, "登录失败，请稍后重试！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If either child screen reports RESULT_OK, the login screen closes as well.
        if (requestCode == registerRequestCode || requestCode == forgetPasswordRequestCode) {
            if (resultCode == RESULT_OK) {
                this.finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_register: {
                enterActivityForResult(UserRegisterActivity.class, false, registerRequestCode);
            }
            break;
            case R.id.text_forget_password: {
                enterActivityForResult(UserForgetPasswordActivity.class, false, forgetPasswordRequestCode);
            }
            break;
            case R.id.button_login: {
                // The keyboard is hidden before validation, so the error toast is not covered.
                DateUtil.hideSoftInput(this, contentView);
                attemptLogin();
            }
            break;
            // The header back button's id, bound in bindListeners.
            case R.id.button_back: {
                finish();
            }
            break;
            default: {

            }
            break;
        }
    }

}
