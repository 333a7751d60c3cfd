/*
 * Runs the settings screen. onCreate binds views, sets the version text and the login or logout
 * button from whether a user id is stored, and registers an event handler under
 * "rx_user_setting_page". onClick routes each row: some actions run only when checkLogin returns
 * false, while others open web pages or the app market, clear the cache or request version info.
 * Logout goes through a confirm dialog, then clears chat login and stored user data and notifies
 * the person fragment. Cache clearing creates a progress dialog once and starts a background
 * thread.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chat.EMChat;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.activity.YyHelperActivity;
import com.tortetec.youyoujourney.api.SplashService;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.domain.SplashBean;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.hx.yychatroom.manager.ChatRoomManager;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListBlackActivity2;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ServiceFactory;
import com.tortetec.youyoujourney.update.AppUpdater;

/**
 * @desction: 设置
 */
public class UserSettingActivity extends BaseActivity {

    /**
     * Created lazily on the first clear with a non-zero size and reused after that.
     */
    Dialog loadingDialog;

    @Bind(R.id.setting_clear_cache)
    TextView setting_clear_cache;
    @Bind(R.id.btn_exit)
    Button btn_exit;
    @Bind(R.id.mUserLoginLayout)
    LinearLayout mUserLoginLayout;
    @Bind(R.id.tv_version)
    TextView mTvVersion;

    /**
     * 根据登录状态显示版本和登录/退出按钮
     */
    final void unsubscribeAll() {
        mTvVersion.setText(R.string.version_title);
        // An empty or missing stored userid counts as logged out: the button offers login on a red
        // background and the login-only layout is hidden.
        if (TextUtils.isEmpty(getSpValue("userid"))) {
            btn_exit.setText(R.string.user_login_text);
            btn_exit.setBackgroundDrawable(AppUtils.getDrawableRes(R.drawable.button_red));
            mUserLoginLayout.setVisibility(View.GONE);
        } else {
            btn_exit.setText(R.string.user_quit_text);
            btn_exit.setBackgroundDrawable(AppUtils.getDrawableRes(R.drawable.button_gray));
            mUserLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 比较服务器版本与当前版本，有新版本时提示更新
     * @param data
     */
    final void checkAppUpdate(SplashBean data) {
        // Any failure inside lands in the catch and shows the check-failed toast. Examples are
        // null datas, an empty update_bug list, or a version that is not a plain decimal such as
        // "2.1.3".
        try {
            String cur_version = data.datas.curver;
            // This is read before the comparison, so an empty update_bug list reports failure even
            // when the app is already current.
            String update_desc = data.datas.update_bug.get(0);
            AppUpdater mUpdater = new AppUpdater(this);
            // Versions are compared as doubles. An installed "2.1" against a server "2.3" gives
            // 2.1 < 2.3 and starts the updater; an equal or lower server version shows the
            // up-to-date toast.
            if (!TextUtils.isEmpty(cur_version) && Double.valueOf(CommonUtils.getAppVersionName(this))
                    < Double.valueOf(cur_version)) {
                mUpdater.checkVersion(Double.valueOf(cur_version), Double.valueOf(CommonUtils.getAppVersionName(this)), update_desc, false);
            } else {
                showToastRes(R.string.version_latest);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastRes(R.string.version_check_failed);
        }
    }

    Handler handler=new SettingClearCacheHandler(this);

    private void registerRxEvents() {
        // Uses the same key that appears first in the string returned by getLoginBehavior.
        rxManager.register("rx_user_setting_page", new SettingEventAction(this));
    }

    private void loadSystemConfig() {
        // Sends the common params with action "index_system_loading" and applies
        // ioMainTransformer. The callback is given this activity and the version_failed message.
        ServiceFactory.create(SplashService.class)
                .requestSystemLoading(CommonParams.buildCommonParams(), "index_system_loading")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new SettingDataCallback(this,this, R.string.version_failed));
    }

    /**
     * 打开应用市场
     */
    private void openAppMarket() {
        try {
            // startActivity throws when no app handles market URIs. The catch then falls back to a
            // browser page, and a toast appears only if that also throws.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            AppLog.debug("error:" + e);
            // 没有安装Android应用市场
            try {
                // 使用浏览器下载应用
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.tortetec.youyoujourney"));
                startActivity(intent);
            } catch (Throwable e1) {
                e1.printStackTrace();
                showToast("打开网页失败，请检查您的手机上是否安装了浏览器！");
            }
        }
    }

    private void confirmLogout() {
        DialogUtils.showConfirmDialog(this, "您确定要退出吗？", new SettingOkClickListener(this));
    }

    /**
     * Chat auto-login is disabled and the chat manager logged out before local user info is
     * cleared. finish() does not end this method, so the pref and push-alias steps after it still
     * run.
     */
    final void logout() {
        EMChat.getInstance().setAutoLogin(false);
        ChatRoomManager.getInstance().logout(true,null);
        SharedPrefs.clearUserInfo();
        // Posts an empty payload on "rx_user_person_fragment", the second key listed in
        // getLoginBehavior.
        rxManager.post("rx_user_person_fragment", "");
        finish();
        SharedPrefs.putBooleanPref(AppUtils.getAppContext(), "user_has_logout_temp", true);
        YyApplication.setJPushAlias();
    }

    /** 清除缓存 **/
    private void clearCache() {
        // A label of exactly "0.00B" means nothing to clear, so no dialog or thread starts. Any
        // other text starts a new clearing thread on every tap.
        if (!setting_clear_cache.getText().toString().equals("0.00B")) {
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createProgressDialog(this, R.string.cache_cleaning_message);
            }
            new Thread(new ClearCacheRunnable(this)).start();
        }

    }

    /**
     * 删除缓存的文件
     */
    final void deleteCacheFiles() {
        // Removes the internal cache dir and the app's databases directory through its /data/data
        // path. The external cache is touched only while the SD card is mounted.
        StorageUtils.deleteFile(getCacheDir());
        StorageUtils.deleteFilePath("/data/data/" + getPackageName() + "/databases");
        if (StorageUtils.isSdCardMounted()) {
            StorageUtils.deleteFile(getExternalCacheDir());
        }
    }


    @Override
    protected String getLoginBehavior() {
        return "rx_user_setting_page,rx_user_person_fragment";
    }

    @OnClick({R.id.common_back,R.id.user_modify_password,R.id.feedback_title,R.id.setting_clear_cache,R.id.contact_title,
            R.id.version_check_title,R.id.btn_exit,R.id.common_hot_line_title,R.id.app_market_title,
            R.id.message_notice_title, R.id.about_our_title,R.id.help_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:// 返回
                finish();
                break;
            case R.id.user_modify_password:// 修改密码
                // checkLogin gates this entry and the feedback, blacklist, hot-line and exit
                // entries; each action runs only when it returns false.
                if (!checkLogin()) {
                    startClassAndFinish(UserUpdatePasswordActivity.class, false);
                }
                break;
            case R.id.feedback_title:// 意见反馈

                if (!checkLogin()) {
                    startClassAndFinish(YyHelperActivity.class, false);
                }
                break;
            case R.id.message_notice_title://黑名单

                if (!checkLogin()) {
                    startClassAndFinish(UserListBlackActivity2.class, false);
                }
                break;
            case R.id.common_hot_line_title://联系客服
                if (!checkLogin()) {
                    // Opens chat with the hot-line contact's name and id taken from string
                    // resources, and starts it through startIntentSafely.
                    Intent intent = new Intent(AppUtils.getAppContext(),
                            ChatActivity.class);
                    intent.putExtra("username", AppUtils.getStringRes(R.string.hot_contact_name));

                    intent.putExtra("userId", AppUtils.getStringRes(R.string.hot_contact_id));
                    AppUtils.startIntentSafely(intent);
                }
                break;
            case R.id.app_market_title://更新版本
                openAppMarket();
                break;
            case R.id.about_our_title://关于我们
                // About and help both open BaseH5WebActivity with a title extra and a "msgUrl"
                // extra holding the page address.
                Intent intent = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
                intent.putExtra("title", AppUtils.getStringRes(R.string.about_pengyou_title));
                intent.putExtra("msgUrl","https://www.travelapp.example/about/about.us.html");
                startActivityAndFinish(intent,false);
                break;
            case R.id.contact_title://联系我们
                startClassAndFinish(UserContactPengyouActivity.class, false);
                break;
            case R.id.setting_clear_cache:// 清除缓存

                    // Cache clearing, contact, app market, version check, about and help all run
                    // without checkLogin.
                    clearCache();
                break;
            case R.id.btn_exit://用户登录或退出用户
                if (!checkLogin()) {
                    confirmLogout();
                }
                break;
            case R.id.version_check_title://检测新版本
               loadSystemConfig();
                break;
            case R.id.help_title://帮助
                Intent intent2 = new Intent(AppUtils.getAppContext(), BaseH5WebActivity.class);
                intent2.putExtra("title", AppUtils.getStringRes(R.string.help_title));
                intent2.putExtra("msgUrl","https://www.travelapp.example/help/help.html");
                startActivityAndFinish(intent2,false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before unsubscribeAll, which reads btn_exit, mTvVersion and
        // mUserLoginLayout.
        ButterKnife.bind(this);
        unsubscribeAll();
        registerRxEvents();

    }

}
