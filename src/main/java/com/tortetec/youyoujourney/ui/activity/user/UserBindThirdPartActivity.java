/*
 * Binds a phone number after a third-party login: it shows the platform user name and avatar,
 * saves a local copy of the avatar, and checks whether the typed number is already registered.
 * initViewsAndEvents creates the presenter before setupViews, which needs it for the avatar
 * download. A valid number sends an "index_system_ismobile" request of type 3. Its reply opens
 * either the password screen or UserBindPhoneActivity, passing the platform details and the local
 * icon path as extras. isRequesting keeps a second check from starting while one is pending.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.presenter.user.UserAccountPresenter2;
import com.tortetec.youyoujourney.ui.activity.base.BasePresenterActivity;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 注册first section:填写手机号
 */
public class UserBindThirdPartActivity extends BasePresenterActivity implements View.OnClickListener {

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;

    @Bind(R.id.title)
    PublicHeadLayout title;

    @Bind(R.id.iv_user_icon)
    CircleImageView iv_user_icon;

    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    @Bind(R.id.pub_phone_number)
    PublishItemLayout pub_phone_number;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    //控制重复请求
    private boolean isRequesting = false;

    private String userName;

    /**
     * Stays null when there is no download path; it is then passed on as null, and
     * UserBindPhoneActivity skips the avatar upload.
     */
    private String localIconPath;

    /**
     * Only forwarded to the next screen.
     */
    private String rxRegisterEvent;

    private String phoneNumber;

    private String userIcon;

    private String userSex;

    private String platformUserId;

    private int loginType;

    private UserAccountPresenter2 presenter;

    private void setupViews() {
        title.title.setText("绑定手机号");
        tv_user_name.setText(userName);
        ImageLoader2.loadImage(userIcon, iv_user_icon);
        if(StorageUtils.getDownloadPath() != null){
            // The file name is the current time in milliseconds plus ".png", joined straight to
            // the path, so the download path must end with a separator.
            localIconPath = StorageUtils.getDownloadPath() + System.currentTimeMillis() + ".png";
            AppLog.debug("userIcon : " + localIconPath);
            presenter.downloadAvatar(localIconPath, userIcon);
        }
    }

    private void checkMobileBound(String mobile) {
        this.phoneNumber = mobile;
        showWaitDialog(R.string.toast_loading_data);
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "index_system_ismobile");
        params.put("mobile", mobile);
        // Request type 3; the reply is read in showLoadingSuccess using the phoneNumber saved
        // above.
        presenter.sendWithCallback(params, 3, AppUtils.getStringRes(R.string.loading_message));
    }

    private void navigateTo(String mobile, Class<? extends Activity> targetClass) {
        Intent intent = new Intent(this, targetClass);
        // These extra keys match the ones UserBindPhoneActivity reads.
        intent.putExtra("phoneNumber", mobile);
        intent.putExtra("platformUserId", platformUserId);
        intent.putExtra("platformUserName", userName);
        intent.putExtra("platformUserType", loginType);
        intent.putExtra("platformUserIcon", localIconPath);
        intent.putExtra("RxRegisterEvent", rxRegisterEvent);
        startActivity(intent);
        finish();
    }

    private void onMobileChecked(String json, String mobile){
        // An empty reply only shows the failure toast, and the user stays on this screen to try
        // again.
        if (TextUtils.isEmpty(json)) {
            showBindFailed();
        } else {
            int status = 0;
            try {
                JSONObject object = new JSONObject(json);
                // If parsing fails, the bind failure message is shown and no screen is opened.
                status = object.getInt("status");
            } catch (JSONException e) {
                e.printStackTrace();
                showBindFailed();
                return;
            }
            // Status 1 leads to password entry. Any other parsed value leads
            // to UserBindPhoneActivity.
            if(status==1){
                navigateTo(mobile, UserInputPasswordToEnterActivity2.class);
            }else{
                navigateTo(mobile, UserBindPhoneActivity.class);
            }
        }
    }

    private void setupListeners() {
        EditText editText = pub_phone_number.getInput();
        // 13 characters leave room for 11 digits and two separators; spaces are removed before
        // validation.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        CommonUtils.bindTextWatcher(editText, new ThirdPartBindCallback(this));
        btn_commit.setOnClickListener(this);
        title.leftIcon.setOnClickListener(this);
    }

    final void updateCommitButton() {
        // Trimmed, so a field holding only spaces keeps the inactive background.
        int len = pub_phone_number.getInput().getText().toString().trim().length();
        if (0 < len) {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_publish_submit_shape));
        } else {
            btn_commit.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_host_submit_shape));
        }
    }

    private void submitPhoneNumber() {

        // Spaces are removed before the check, so "138 0000 0000" becomes "13800000000" and
        // passes.
        String mobile = CommonUtils.removeSpaces(pub_phone_number.getText());

        if (!TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}")) {
            //判断手机号是否已注册
            if(!isRequesting){
                isRequesting = true;
                showWaitDialog(R.string.toast_loading_verify_phone_number);
                checkMobileBound(mobile);
            }
        } else {
            showToast("手机号码不正确！");
            pub_phone_number.getInput().requestFocus();
        }
    }

    private void showBindFailed() {
        showToast("用户手机号绑定失败，请稍候重试！");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_third_part;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        userName = intent.getStringExtra("user_name");
        platformUserId = intent.getStringExtra("user_id");
        loginType = intent.getIntExtra("login_type", 0);
        userIcon = intent.getStringExtra("user_icon");
        userSex = intent.getStringExtra("user_sex");
        rxRegisterEvent = intent.getStringExtra("rx_event");
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must come before setupViews, which calls presenter.downloadAvatar.
        presenter = new UserAccountPresenter2(this);
        setupViews();
        setupListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lefticon:
                // Leaves at once, with no confirmation, unlike the next screen.
                finish();
                break;
            case R.id.btn_commit:
                submitPhoneNumber();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.clearSubscription();
        }
    }

    @Override
    public void showLoadingError(String errorMsg, int requestTYpe) {
        // The dialog is hidden for every request type, but the flag is cleared only for type 3.
        hideWaitDialog();
        if (3 == requestTYpe) {
            isRequesting = false;
            showToast(errorMsg);
        }
    }

    @Override
    public void showLoadingSuccess(String result, int requestType) {
        AppLog.debug("--load success--" + result);
        hideWaitDialog();
        if (3 == requestType) {
            isRequesting = false;
            // Uses the number saved by checkMobileBound, not the current field text.
            onMobileChecked(result, phoneNumber);
        }
    }
}
