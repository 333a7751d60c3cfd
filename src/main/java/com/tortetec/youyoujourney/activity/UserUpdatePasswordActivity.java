/*
 * Takes the old password and a new password typed twice, checks them locally, and sends a change
 * request to the server. Three text watchers are attached to the inputs, and updateSubmitButton
 * turns the submit button orange when all three inputs are non-empty and gray otherwise. The
 * server reply is handled by PasswordChangeCallback, and showChangeFailed is left package-visible
 * so such a class can report a failure.
 */
package com.tortetec.youyoujourney.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.network.RequestBuilder;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.common.util.StringUtils;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 用户修改密码
 */
public class UserUpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.head)
    private PublicHeadLayout headLayout;
    @ViewInject(R.id.et_old_password)
    private EditText oldPasswordInput;
    @ViewInject(R.id.et_new_password)
    private EditText newPasswordInput;
    @ViewInject(R.id.et_confirm_password)
    private EditText confirmPasswordInput;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ViewUtils.inject(this);
        bindListeners();
    }

    private void bindListeners() {
        headLayout.backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        oldPasswordInput.addTextChangedListener(new OldPasswordWatcher(this));
        newPasswordInput.addTextChangedListener(new NewPasswordWatcher(this));
        confirmPasswordInput.addTextChangedListener(new ConfirmPasswordWatcher(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_submit:
                submitPasswordChange();
                break;

        }
    }
    /**
     * Declared final and package-visible so that classes in this package can call it. It changes
     * only the button's background; taps are still handled while the button is gray.
     */
    final void updateSubmitButton() {
        // The product of the three trimmed lengths is greater than zero only when none of them is
        // zero; for example, 3*0*6 = 0 turns the button gray.
        if (oldPasswordInput.getText().toString().trim().length() * newPasswordInput.getText().toString().trim().length() * confirmPasswordInput.getText().toString().trim()
                .length() > 0) {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_orange_btn));
        } else {
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_btn));
        }
    }
    private void submitPasswordChange() {
        String oldPassword = oldPasswordInput.getText().toString().trim();
        String newPassword1 = newPasswordInput.getText().toString().trim();
        String newPassword2 = confirmPasswordInput.getText().toString().trim();
        // The checks run in order: old password empty, new password empty, new password too short,
        // confirmation mismatch. Only the first failure is reported.
        if (StringUtils.isEmpty(oldPassword)) {// 判断旧密码是否为空
            AppContext.showToast("旧密码不能为空");
            oldPasswordInput.setSelection(0);
            return;
        } else if (StringUtils.isEmpty(newPassword1)) {// 判断新密码是否为空
            AppContext.showToast("新密码不能为空");
            newPasswordInput.setSelection(0);
            return;
        } else if (newPassword1.length() < 6) {// 判断新密码最短不能小于6位数
            AppContext.showToast("新密码长度小于6位");
            newPasswordInput.setSelection(newPassword1.length());
            return;
        }else if (!newPassword1.equals(newPassword2)) {// 判断两次密码是否一致
            AppContext.showToast("两次密码不一致，请重新输入!");
            return;
        }

        AlertDialog loadingDialog = DialogUtils.loadingDialogBuilder(this, "请求操作中，请稍后...").create();
        new RequestBuilder<>()//
                .addParam("uid", getValue("userid"))// 用户id
                .addParam("action", "user_user_changepwd")// 修改密码action
                .addParam("oldpassword", oldPassword)// 旧密码
                .addParam("password", newPassword1)// 新密码
                .addParam("repassword", newPassword1)// 确认密码
                .send(new PasswordChangeCallback(this, loadingDialog));
    }

    final void showChangeFailed() {
        ToastUtils.show(this, "抱歉，密码修改失败，请稍后重试！");
    }
}
