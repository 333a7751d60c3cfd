/*
 * Drives account jobs through the app's screens with the AccountSteps helpers. It then checks both
 * what the screens show or start and the state read back through store() and pref(). Most steps
 * tap a view, take the intent it started with tapAndAwait or tapMe, and launch that intent as the
 * next activity, so each test walks the same chain of screens a user does. SMS codes are read with
 * awaitSms after the send button is tapped; users, third-party bindings and feedback are read
 * through store(). The server starts once per class and prefs are reset before each test, so tests
 * that need a logged-in user log in themselves.
 */
package com.tortetec.youyoujourney.parts.account;

import static com.tortetec.youyoujourney.parts.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.YyHelperActivity;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.service.HttpRequestService;
import com.tortetec.youyoujourney.service.UserLoginChatService;
import com.tortetec.youyoujourney.sharesdk.wxapi.WXEntryActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.SplashActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListBlackActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserBindPhoneActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindThirdPartActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserContactPengyouActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserForgetPasswordActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserInputPasswordToEnterActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserRegisterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserRegisterNextStepActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserUpdatePasswordActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserZCodingActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;
import server.User;

/** The account, reached from the Me tab as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class; users registered by one test stay in the store for
        // later ones, which is why each test uses its own phone number.
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        // Runs before each test, so a login left by an earlier test does not carry into the next.
        AppRunner.freshPrefs();
    }

    /** WeChat opens the app's wxapi entry; a message to show is toasted, a request for one opens the app. */
    @Test
    public void wechatEntryShowsTheMessageOrOpensTheApp() {
        // The command type picks the branch: SHOWMESSAGE with its ext info here, GETMESSAGE below.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        show.putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_SHOWMESSAGE_FROM_WX);
        show.putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自微信的行程");
        // Only onCreate is run; the toast and the finish both happen during it.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, show).create().get();
        // The toast text is exactly the ext info passed in.
        assertEquals("来自微信的行程", AppRunner.toast());
        assertTrue(entry.isFinishing());

        Intent get = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        get.putExtra(WechatHandlerActivity.EXTRA_COMMAND_TYPE, WechatHandlerActivity.COMMAND_GETMESSAGE_FROM_WX);
        // The GETMESSAGE command toasts nothing; it starts SplashActivity, read as the next
        // started activity of the entry.
        entry = Robolectric.buildActivity(WXEntryActivity.class, get).create().get();
        Intent app = shadowOf(entry).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), app.getComponent().getClassName());
    }

    /** Me → tap the header → login; an empty password is refused, then the password logs in. */
    @Test
    public void loginWithPasswordFromTheMeTab() {
        Activity me = openMe();
        // Logged out, the Me header opens the login screen instead of a profile.
        Intent open = tapMe(me, R.id.rl_user_info);
        assertEquals(UserLoginActivity2.class.getName(), open.getComponent().getClassName());
        Activity login = launch(open);
        // Switches the login screen to password entry, so et_content_number takes a password
        // rather than an SMS code.
        tap(login, R.id.mTvPassword);
        type(login, R.id.et_phone_number, "17000000009");
        // Tapped with the password field still empty, giving the empty-password hint.
        tap(login, R.id.user_login);
        awaitToast(string(R.string.login_password_empty_hint));

        type(login, R.id.et_content_number, "123456");
        tap(login, R.id.user_login);
        awaitToast("登录成功!");
        assertTrue(login.isFinishing());
        // The logged-in phone number is kept in the preferences under "user_mobile".
        assertEquals("17000000009", pref("user_mobile"));
        // The chat login is started as a service whose "user_name" extra is the phone number.
        assertEquals("17000000009", startedService(login, UserLoginChatService.class).getStringExtra("user_name"));
    }

    /** Login → register: phone, SMS code, a too short password refused, then on to the second step. */
    @Test
    public void registerStepOneChecksTheCodeAndGoesOn() {
        Activity register = registerScreen();
        assertEquals(UserRegisterActivity.class, register.getClass());
        type(register, R.id.et_input_number, "17100000031");
        tap(register, R.id.tv_send_code);
        // awaitSms waits for the code the server sent to this number and returns it.
        String code = awaitSms("17100000031");
        type(register, R.id.et_input_verification_code, code);
        // Five characters are refused with error_password; the six-character "abc123" below
        // passes.
        type(register, R.id.et_input_password, "12345");
        tap(register, R.id.btn_commit);
        awaitToast(string(R.string.error_password));

        type(register, R.id.et_input_password, "abc123");
        Intent next = tapAndAwait(register, R.id.btn_commit);
        assertEquals(UserRegisterNextStepActivity2.class.getName(), next.getComponent().getClassName());
        // Step one passes number, password and code to step two as extras instead of registering
        // here.
        assertEquals("17100000031", next.getStringExtra("userName"));
        assertEquals("abc123", next.getStringExtra("password"));
        assertEquals(code, next.getStringExtra("verificationCode"));
        assertTrue(next.getBooleanExtra("isEnterFromRegister", false));
    }

    /** The second step takes nickname and sex, registers, logs in and opens the main screen. */
    @Test
    public void registerStepTwoCreatesTheUser() {
        Activity register = registerScreen();
        type(register, R.id.et_input_number, "17100000032");
        tap(register, R.id.tv_send_code);
        type(register, R.id.et_input_verification_code, awaitSms("17100000032"));
        type(register, R.id.et_input_password, "abc123");
        Activity step2 = launch(tapAndAwait(register, R.id.btn_commit));

        type(step2, R.id.et_nick_name, "山海旅人");
        // The female button is stored on the server as sex "0", as the assertion below shows.
        tap(step2, R.id.rb_female);
        Intent main = tapAndAwait(step2, R.id.btn_commit);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        awaitToast("注册成功！");
        User user = store().userByMobile("17100000032");
        assertEquals("山海旅人", user.username);
        assertEquals("0", user.sex);
        assertTrue(user.checkPassword("abc123"));
        // After registration the app is logged in: the preference userid holds the new server uid.
        assertEquals(user.uid, pref("userid"));
        assertEquals("17100000032", startedService(step2, UserLoginChatService.class).getStringExtra("user_name"));
    }

    /** A WeChat user gives a registered number, enters its password and is bound to it and logged in. */
    @Test
    public void thirdPartyUserWithARegisteredNumberLogsInByPassword() {
        Activity login = loginFromMe();
        Activity bind = launch(tapAndAwait(login, R.id.weixin_layout));
        // typeRow fills the input of the row view with that id, as these screens use row layouts
        // rather than plain EditTexts.
        typeRow(bind, R.id.pub_phone_number, "17000000002");
        // A number that already has a user leads to the password screen, not to SMS binding.
        Intent open = tapAndAwait(bind, R.id.btn_commit);
        assertEquals(UserInputPasswordToEnterActivity2.class.getName(), open.getComponent().getClassName());
        Activity password = launch(open);
        assertTrue(text(password, R.id.tv_introduce).contains("17000000002"));
        typeRow(password, R.id.pb_input_password, "123456");
        Intent main = tapAndAwait(password, R.id.btn_commit);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(store().userByMobile("17000000002").uid, pref("userid"));
        // Third-party bindings are keyed by a platform prefix and the openid: "WX:" plus the
        // WeChat openid maps to the user's uid.
        assertEquals(store().userByMobile("17000000002").uid, store().thirdParty.get("WX:wechat_openid_0001"));
    }

    /** Login → forgotten password: SMS code and a new password reset it. */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        registerThroughApp("17100000034", "abc123", "忘记密码的人");
        // Logged out again so the login screen, and its forgotten-password link, can be reached
        // from Me.
        logoutThroughSettings();
        Activity login = loginFromMe();
        tap(login, R.id.mTvPassword);
        // The forgotten-password link is tapped after switching to password mode.
        Intent open = tapAndAwait(login, R.id.mTvForgetPassword);
        assertEquals(UserForgetPasswordActivity.class.getName(), open.getComponent().getClassName());
        Activity forget = launch(open);
        type(forget, R.id.et_input_number, "17100000034");
        tap(forget, R.id.btn_send_verification_code);
        type(forget, R.id.et_input_verification_code, awaitSms("17100000034"));
        type(forget, R.id.et_input_password, "xyz789");
        tap(forget, R.id.btn_commit);
        awaitToast("修改密码成功！");
        assertTrue(forget.isFinishing());
        assertTrue(store().userByMobile("17100000034").checkPassword("xyz789"));
    }

    /** QQ sign-in of a new QQ user asks for a phone number; a wrong one is refused, a new one goes to binding. */
    @Test
    public void thirdPartySignInAsksForThePhoneNumber() {
        Activity login = loginFromMe();
        Intent open = tapAndAwait(login, R.id.qq_layout);
        assertEquals(UserBindThirdPartActivity.class.getName(), open.getComponent().getClassName());
        Activity bind = launch(open);
        assertEquals("QQ用户", text(bind, R.id.tv_user_name));
        // Seven digits are refused before anything is sent on.
        typeRow(bind, R.id.pub_phone_number, "1710000");
        tap(bind, R.id.btn_commit);
        awaitToast("手机号码不正确！");

        // Spaces are accepted and stripped: "171 0000 0035" reaches the next screen as
        // "17100000035".
        typeRow(bind, R.id.pub_phone_number, "171 0000 0035");
        Intent next = tapAndAwait(bind, R.id.btn_commit);
        assertEquals(UserBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("17100000035", next.getStringExtra("phoneNumber"));
        assertEquals("qq_openid_0001", next.getStringExtra("platformUserId"));
        // QQ is passed as platform type 0.
        assertEquals(0, next.getIntExtra("platformUserType", -1));
    }

    /** A Weibo user with a new number gets an SMS code, sets a password, is registered and bound, then names himself. */
    @Test
    public void thirdPartyUserRegistersANewNumber() {
        Activity login = loginFromMe();
        Activity bind = launch(tapAndAwait(login, R.id.sina_weibo_layout));
        typeRow(bind, R.id.pub_phone_number, "17100000036");
        Activity phone = launch(tapAndAwait(bind, R.id.btn_commit));
        // The phone screen shows the number grouped 3-4-4 with spaces.
        assertEquals("171 0000 0036", text(phone, R.id.tv_phone));
        typeRow(phone, R.id.pb_input_code, awaitSms("17100000036"));
        typeRow(phone, R.id.pub_password, "abc123");
        // Submitting code and password registers, binds and logs in at once; the next screen only
        // asks for a profile.
        Intent next = tapAndAwait(phone, R.id.btn_commit);
        assertEquals(UserRegisterNextStepActivity2.class.getName(), next.getComponent().getClassName());
        User user = store().userByMobile("17100000036");
        assertNotNull(user);
        assertTrue(user.checkPassword("abc123"));
        // The Weibo binding uses the "WB:" key prefix.
        assertEquals(user.uid, store().thirdParty.get("WB:sinaweibo_openid_0001"));
        assertEquals(user.uid, pref("userid"));

        Activity profile = launch(next);
        // The nickname field starts with the platform name plus "用户".
        assertEquals("SinaWeibo用户", text(profile, R.id.et_nick_name));
        type(profile, R.id.et_nick_name, "微博旅人");
        Intent main = tapAndAwait(profile, R.id.btn_commit);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The User fetched before the rename is checked again, so this passes only if the store
        // changed that same object's username.
        assertEquals("微博旅人", user.username);
    }

    /** The chat login the login screen starts logs the user into chat and stops. */
    @Test
    public void chatLoginServiceLogsIntoChat() {
        Activity login = AppRunner.login("17000000003", "123456");
        Intent start = startedService(login, UserLoginChatService.class);
        // The service is built with the exact intent the login started; startCommand(0, 1) passes
        // no flags and start id 1.
        UserLoginChatService service = Robolectric.buildService(UserLoginChatService.class, start).create().startCommand(0, 1).get();
        // The service stopping itself marks the end of the chat login.
        await("chat login", new Check() {
            @Override
            public boolean ok() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        // The chat account name is the phone number.
        assertEquals("17000000003", EMChatManager.getInstance().getCurrentUser());
        assertTrue(EMChat.getInstance().isAutoLogin());
    }

    /** Me → settings → change password. */
    @Test
    public void changePasswordFromTheSettings() {
        registerThroughApp("17100000038", "abc123", "改密码的人");
        // registerThroughApp leaves the user logged in, so settings offers the password change.
        Activity settings = launch(tapMe(openMe(), R.id.my_settings));
        Intent open = tapAndAwait(settings, R.id.user_modify_password);
        assertEquals(UserUpdatePasswordActivity.class.getName(), open.getComponent().getClassName());
        Activity change = launch(open);
        type(change, R.id.et_old_password, "abc123");
        type(change, R.id.et_new_password, "new456");
        type(change, R.id.et_new_repassword, "new456");
        tap(change, R.id.btn_commit);
        awaitToast("恭喜您密码修改成功!");
        assertTrue(change.isFinishing());
        assertTrue(store().userByMobile("17100000038").checkPassword("new456"));
    }

    /** The Me tab starts the profile fetch, which stores the server's profile of the user. */
    @Test
    public void profileServiceStoresTheUsersProfile() {
        AppRunner.login("17000000001", "123456");
        Activity main = openMe();
        // Opening Me while logged in starts HttpRequestService; the test runs that intent itself.
        Intent start = startedService(main, HttpRequestService.class);
        Robolectric.buildService(HttpRequestService.class, start).create().startCommand(0, 1);
        final String fishurl = store().data("fishurl").getAsString();
        // The fetch is done once the server's "fishurl" value has been copied to the preference
        // "fish_h5".
        await("the profile fetch", new Check() {
            @Override
            public boolean ok() {
                return fishurl.equals(pref("fish_h5"));
            }
        });
        // The user's server type is copied to "user_type" by the same fetch.
        assertEquals(store().userByMobile("17000000001").type, pref("user_type"));
    }

    /** Me → settings: logged out it offers login; logged in: blacklist, about, version check, cache, logout. */
    @Test
    public void settingsLoginClearCacheAndLogout() {
        Activity settings = launch(tapMe(openMe(), R.id.my_settings));
        // Logged out, the exit button is labelled as login and the password row is hidden.
        assertEquals(string(R.string.user_login_text), text(settings, R.id.btn_exit));
        assertFalse(settings.findViewById(R.id.user_modify_password).isShown());
        Intent login = tapAndAwait(settings, R.id.btn_exit);
        assertEquals(UserLoginActivity2.class.getName(), login.getComponent().getClassName());
        // Closed before logging in, so the next settings screen is created in the logged-in state.
        settings.finish();

        AppRunner.login("17000000009", "123456");
        settings = launch(tapMe(openMe(), R.id.my_settings));
        assertEquals(string(R.string.user_quit_text), text(settings, R.id.btn_exit));
        assertEquals(string(R.string.setting_modify_password_label), text(settings, R.id.user_modify_password));
        // message_notice_title opens the blacklist screen.
        Intent black = tapAndAwait(settings, R.id.message_notice_title);
        assertEquals(UserListBlackActivity2.class.getName(), black.getComponent().getClassName());
        Intent about = tapAndAwait(settings, R.id.about_our_title);
        assertEquals(BaseH5WebActivity.class.getName(), about.getComponent().getClassName());
        // About is an H5 page whose "title" extra is the about string.
        assertEquals(string(R.string.about_pengyou_title), about.getStringExtra("title"));
        tap(settings, R.id.version_check_title);
        awaitToast(string(R.string.version_latest));
        tap(settings, R.id.setting_clear_cache);
        awaitToast(string(R.string.setting_clear_cache_done));
        tap(settings, R.id.btn_exit);
        // Logout asks for confirmation; only after confirming does the screen finish and userid
        // become empty.
        confirmDialog();
        assertTrue(settings.isFinishing());
        assertEquals("", pref("userid"));
    }

    /** Settings → contact us: WeChat shows its QR code, mail and website open their apps. */
    @Test
    public void contactUs() {
        Activity settings = launch(tapMe(openMe(), R.id.my_settings));
        Intent open = tapAndAwait(settings, R.id.contact_title);
        assertEquals(UserContactPengyouActivity.class.getName(), open.getComponent().getClassName());
        Activity contact = launch(open);
        Intent qr = tapAndAwait(contact, R.id.item_wechat);
        assertEquals(UserZCodingActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("微信二维码", qr.getStringExtra("titleName"));
        Intent mail = tapAndAwait(contact, R.id.item_email);
        // Mail is wrapped in a chooser; the mailto address is on the inner intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("mailto:kf@service.example",
                ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
        Intent web = tapAndAwait(contact, R.id.item_web);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.service.example", web.getData().toString());
    }

    /** Contact us → the WeChat QR code, and the Weibo one, which shows the member picture; back closes it. */
    @Test
    public void qrCodes() {
        // Chains Me, settings and contact us, launching each started intent in turn.
        Activity contact = launch(tapAndAwait(launch(tapMe(openMe(), R.id.my_settings)), R.id.contact_title));
        Activity wechat = launch(tapAndAwait(contact, R.id.item_wechat));
        assertEquals("微信二维码", ((PublicHeadLayout) wechat.findViewById(R.id.title)).title.getText().toString());
        View code = wechat.findViewById(R.id.ivCoding);
        // Shown and with non-zero height means the QR image was laid out visibly, not just
        // present.
        assertTrue(code.isShown() && code.getHeight() > 0);

        Activity weibo = launch(tapAndAwait(contact, R.id.item_weibo));
        assertEquals("微博二维码", ((PublicHeadLayout) weibo.findViewById(R.id.title)).title.getText().toString());
        ViewGroup parent = (ViewGroup) weibo.findViewById(R.id.parent_layout);
        // The Weibo screen replaces its content with a single ImageView, so ivCoding is absent
        // there.
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.getChildAt(0) instanceof ImageView && parent.getChildAt(0).getHeight() > 0);
        assertTrue(weibo.findViewById(R.id.ivCoding) == null);
        // The left back view in the header finishes the screen.
        tap(weibo, R.id.tv_left_back);
        assertTrue(weibo.isFinishing());
    }

    /** Settings → feedback: the header's back closes it; empty text is refused, a complaint is sent and stored. */
    @Test
    public void feedbackSendsAComplaint() {
        AppRunner.login("17000000009", "123456");
        Activity settings = launch(tapMe(openMe(), R.id.my_settings));
        Intent open = tapAndAwait(settings, R.id.feedback_title);
        assertEquals(YyHelperActivity.class.getName(), open.getComponent().getClassName());
        Activity feedback = launch(open);
        // The header's left icon closes feedback; it is reopened below from the same settings
        // screen.
        Tap.on(((PublicHeadLayout) feedback.findViewById(R.id.title_top)).leftIcon);
        assertTrue(feedback.isFinishing());

        feedback = launch(tapAndAwait(settings, R.id.feedback_title));
        // Submitting with no content is refused and the screen stays open.
        tap(feedback, R.id.btn_feedback_commit);
        awaitToast("内容不能为空哦！");

        // The complaint button is stored on the server as type "index_system_complaint".
        tap(feedback, R.id.rb_complaint_type);
        type(feedback, R.id.ed_content, "向导迟到了一个小时");
        tap(feedback, R.id.btn_feedback_commit);
        awaitToast("感谢您的反馈，我们会在3个工作日内进行处理并回复。");
        assertTrue(feedback.isFinishing());
        // The last stored feedback is the one just sent, tied to the logged-in user's uid.
        JsonObject stored = store().feedbacks.get(store().feedbacks.size() - 1);
        assertEquals("index_system_complaint", stored.get("type").getAsString());
        assertEquals("向导迟到了一个小时", stored.get("content").getAsString());
        assertEquals(store().userByMobile("17000000009").uid, stored.get("uid").getAsString());
    }
}
