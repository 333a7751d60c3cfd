/*
 * Declares the registration screen contract: string parameter maps for registration, password and
 * user info, a countdown start, and callbacks for the sent verify code, both result types and
 * errors.
 */
package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.domain.RegisterResult;
import com.tortetec.youyoujourney.domain.UserRegisterResult;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.Map;

public interface UserRegisterView extends BaseView {
    Map<String, String> getRegisterParams();
    Map<String, String> getPasswordParams();
    void showRegisterError(String detail);
    void showUserRegister(UserRegisterResult result);
    void startCountdown();
    void showVerifyCodeSent(String code);
    void showRegisterResult(RegisterResult result);
    Map<String, String> getUserInfoParams();
}
