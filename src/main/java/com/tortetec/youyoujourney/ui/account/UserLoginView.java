/*
 * Declares the login screen contract: it builds string parameter maps for plain, verify,
 * credential and third-party login, toggles the login control, and shows, saves or reports results
 * and saves the account.
 */
package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.domain.UserLoginResult;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.Map;

public interface UserLoginView extends BaseView {
    Map<String, String> getLoginParams();
    Map<String, String> getVerifyParams(String type);
    Map<String, String> getCredentialParams(String username, String password);
    Map<String, String> getThirdPartyParams(String openId, String type, String token);
    void setLoginEnabled(boolean enabled);
    void showLoginResult(UserLoginResult result);
    /**
     * Receives the result together with phone, password, openId and type.
     */
    void saveLoginResult(UserLoginResult result, String phone, String password, String openId, String type);
    void showLoginError(String msg);
    void saveAccount(String phone, String password);
}
