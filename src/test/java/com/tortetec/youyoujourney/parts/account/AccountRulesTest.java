/*
 * Pushes wrong input through the login, registration, forgotten-password and password-change
 * screens. Each test checks the refusal toast and that neither the server store nor the preference
 * userid changed. Checks run in a fixed order within a test: each refused input is corrected one
 * step at a time so the next rule is reached. wrong() turns a sent SMS code into one that differs
 * only in its sixth character. The same AccountSteps helpers, class-wide server and per-test
 * preference reset are used as in the job tests.
 */
package com.tortetec.youyoujourney.parts.account;

import static com.tortetec.youyoujourney.parts.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.user.UserRegisterNextStepActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the account jobs rest on: login and registration checks, the SMS code check, password change. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void server() {
        // Shared by all tests; each test uses its own phone numbers so earlier registrations do
        // not interfere.
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        // Reset before each test so a login from one test cannot satisfy another.
        AppRunner.freshPrefs();
    }

    /** A code that is not the one the server sent. */
    private static String wrong(String code) {
        // Keeps the first five characters and bumps the sixth, wrapping '9' to '0': "123459" gives
        // "123450", "482731" gives "482732". It assumes at least six characters and drops any
        // after the sixth.
        return code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));
    }

    @Test
    public void loginChecksThePhoneFormatTheUserAndTheRegisteredPassword() {
        Activity login = loginFromMe();
        tap(login, R.id.mTvPassword);
        type(login, R.id.et_content_number, "123456");
        // Seven digits fail the format check before the user is looked up.
        type(login, R.id.et_phone_number, "1700000");
        tap(login, R.id.user_login);
        awaitToast(string(R.string.phone_format_incorrect));

        // A well-formed number with no user gives the not-registered toast.
        type(login, R.id.et_phone_number, "17199999999");
        tap(login, R.id.user_login);
        awaitToast("用户名不存在，快快去注册吧！");

        type(login, R.id.et_phone_number, "17000000009");
        // A registered number with the wrong password is refused and leaves the screen open and
        // userid empty.
        type(login, R.id.et_content_number, "654321");
        tap(login, R.id.user_login);
        awaitToast("您的密码有点问题，再试一次吧");
        assertFalse(login.isFinishing());
        assertEquals("", pref("userid"));
    }

    @Test
    public void registrationRefusesARegisteredNumberAShortOrWrongCode() {
        Activity register = registerScreen();
        type(register, R.id.et_input_number, "17000000009");
        tap(register, R.id.tv_send_code);
        // Even a valid code cannot register a number that already has a user.
        type(register, R.id.et_input_verification_code, awaitSms("17000000009"));
        type(register, R.id.et_input_password, "abc123");
        tap(register, R.id.btn_commit);
        awaitToast(string(R.string.register_userverti_fail));

        type(register, R.id.et_input_number, "17100000051");
        tap(register, R.id.tv_send_code);
        String code = awaitSms("17100000051");
        // Five characters are refused as a malformed code.
        type(register, R.id.et_input_verification_code, code.substring(0, 5));
        tap(register, R.id.btn_commit);
        awaitToast(string(R.string.error_verify_code));

        // A full-length code that differs from the sent one gets a separate toast, and no user or
        // next screen results.
        type(register, R.id.et_input_verification_code, wrong(code));
        tap(register, R.id.btn_commit);
        awaitToast(string(R.string.register_check_error));
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(store().userByMobile("17100000051"));
    }

    @Test
    public void smsCodeLogsInOnlyWithTheCodeSentToThatNumberAndOnlyOnce() {
        Activity login = loginFromMe();
        // Password mode is not switched on, so et_content_number takes the SMS code.
        type(login, R.id.et_phone_number, "17000000003");
        tap(login, R.id.mTvGetAuthorCode_);
        awaitToast(string(R.string.endorse_button_enable));
        String code = awaitSms("17000000003");
        // A wrong code gives the generic unkonwn_toast and no login.
        type(login, R.id.et_content_number, wrong(code));
        tap(login, R.id.user_login);
        awaitToast(string(R.string.unkonwn_toast));
        assertEquals("", pref("userid"));

        type(login, R.id.et_content_number, code);
        tap(login, R.id.user_login);
        awaitToast("登录成功!");
        assertEquals(store().userByMobile("17000000003").uid, pref("userid"));

        // After logout the same, already used code is refused, so a code logs in only once.
        logoutThroughSettings();
        Activity again = loginFromMe();
        type(again, R.id.et_phone_number, "17000000003");
        type(again, R.id.et_content_number, code);
        tap(again, R.id.user_login);
        awaitToast(string(R.string.unkonwn_toast));
        assertFalse(again.isFinishing());

        // a number nobody registered: its code leads to the registration's second step
        Activity fresh = loginFromMe();
        type(fresh, R.id.et_phone_number, "17100000053");
        tap(fresh, R.id.mTvGetAuthorCode_);
        type(fresh, R.id.et_content_number, awaitSms("17100000053"));
        // For an unregistered number, a correct code opens registration step two instead of
        // logging in.
        Intent next = tapAndAwait(fresh, R.id.user_login);
        assertEquals(UserRegisterNextStepActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("17100000053", next.getStringExtra("userName"));
        // sms() returns the code last sent to that number, without waiting.
        assertEquals(sms("17100000053"), next.getStringExtra("verificationCode"));
    }

    @Test
    public void forgottenPasswordNeedsAKnownNumberAndItsCode() {
        Activity login = loginFromMe();
        tap(login, R.id.mTvPassword);
        Activity forget = launch(tapAndAwait(login, R.id.mTvForgetPassword));
        type(forget, R.id.et_input_number, "17100000054");
        // A code can be sent to an unknown number, but the reset is still refused.
        tap(forget, R.id.btn_send_verification_code);
        type(forget, R.id.et_input_verification_code, awaitSms("17100000054"));
        type(forget, R.id.et_input_password, "xyz789");
        tap(forget, R.id.btn_commit);
        awaitToast("手机号码不存在，快去注册吧");

        type(forget, R.id.et_input_number, "17000000003");
        tap(forget, R.id.btn_send_verification_code);
        // A known number with a wrong code is refused and the stored password stays "123456".
        type(forget, R.id.et_input_verification_code, wrong(awaitSms("17000000003")));
        tap(forget, R.id.btn_commit);
        awaitToast("验证码错误，请重新输入!");
        assertFalse(forget.isFinishing());
        assertTrue(store().userByMobile("17000000003").checkPassword("123456"));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndTwoEqualNewOnes() {
        registerThroughApp("17100000055", "abc123", "换密码的人");
        Activity change = launch(tapAndAwait(launch(tapMe(openMe(), R.id.my_settings)), R.id.user_modify_password));
        type(change, R.id.et_old_password, "abc123");
        // Four characters are refused as shorter than six.
        type(change, R.id.et_new_password, "new4");
        tap(change, R.id.btn_commit);
        awaitToast("新密码长度小于6位！");
        type(change, R.id.et_new_password, "new456");
        // Confirmation differs from the new password.
        type(change, R.id.et_new_repassword, "new457");
        tap(change, R.id.btn_commit);
        awaitToast("两次密码不一致，请重新输入!");
        type(change, R.id.et_old_password, "abc124");
        // The confirmation is corrected here, so only the wrong old password remains to be
        // refused.
        type(change, R.id.et_new_repassword, "new456");
        tap(change, R.id.btn_commit);
        awaitToast("旧密码验证失败，请重新输入!");
        // A refused old password clears the old-password field, so it is typed again before the
        // successful try.
        assertEquals("", text(change, R.id.et_old_password));
        assertTrue(store().userByMobile("17100000055").checkPassword("abc123"));

        type(change, R.id.et_old_password, "abc123");
        tap(change, R.id.btn_commit);
        awaitToast("恭喜您密码修改成功!");
        logoutThroughSettings();
        Activity login = loginFromMe();
        tap(login, R.id.mTvPassword);
        type(login, R.id.et_phone_number, "17100000055");
        type(login, R.id.et_content_number, "abc123");
        tap(login, R.id.user_login);
        // After the change the old password no longer logs in and the new one does.
        awaitToast("您的密码有点问题，再试一次吧");
        type(login, R.id.et_content_number, "new456");
        tap(login, R.id.user_login);
        awaitToast("登录成功!");
        assertNotEquals("", pref("userid"));
    }
}
