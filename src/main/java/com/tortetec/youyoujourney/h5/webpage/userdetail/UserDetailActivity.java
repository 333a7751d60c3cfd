/*
 * Shows a user's profile as a web page in a WebView, with a native title bar, a follow and chat
 * bar, and a share popup. On start it reads the target uid and name from the intent and binds a
 * presenter that loads the user info and follow state. It then loads the profile page, putting the
 * viewer's uid and the target's uid in the query. The page calls back through a JavaScript object
 * named "client" with JSON commands that open native screens or play a voice clip, and links to
 * other hosts go to an external viewer. Scrolling fades in the title background, ShareSDK results
 * reach handleMessage through UIHandler, and returning from login rechecks the follow state in
 * onResume.
 */
package com.tortetec.youyoujourney.h5.webpage.userdetail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean.DatasEntity.UserinfoEntity;
import com.tortetec.youyoujourney.h5.scriptlistener.UserInfoWebPageScript;
import com.tortetec.youyoujourney.h5.webpage.StateWebView;
import com.tortetec.youyoujourney.h5.webpage.comment.OtherCommentListActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.activity.EditUserInfoActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFansActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFollowActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.view.VoicePlayListener;
import com.tortetec.youyoujourney.widget.FollowActionCallback;
import com.tortetec.youyoujourney.widget.UserDetailFollowButton;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 用户详情页
 */
public class UserDetailActivity extends BaseImplPresenterActivity implements Handler.Callback, PlatformActionListener, IUserDetailView, FollowActionCallback {

    /**
     * Intent extra key for the target user's id. It is read in getIntentForExtras and also set
     * when the page asks to open another profile.
     */
    public static final String UID = "uid";
    public static final String USER_NAME = "username";

    /**
     * Set by setUserInfo when the presenter delivers data and null until then, so chat and share
     * check it before reading fields.
     */
    UserinfoEntity mUserInfo;
    @Bind(R.id.progressBar)
    ContentLoadingProgressBar mProgressBar;
    @Bind(R.id.WebView)
    StateWebView mWebView;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title_actionbar)
    TextView tvTitleActionbar;
    @Bind(R.id.btn_msg)
    ImageView btnMsg;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    @Bind(R.id.ll_layout_content)
    LinearLayout llLayoutContent;

    /**
     * setFollowState hands this button the target uid and this activity as its
     * FollowActionCallback.
     */
    @Bind(R.id.btn_follow)
    UserDetailFollowButton btnFollow;//关注
    @Bind(R.id.btn_chat)
    TextView btnChat;//聊天
    //底部栏目对应的容器
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;


    /**
     * Created and bound in initViewsAndEvents and unbound in onDestroy; onResume uses it after a
     * trip to login.
     */
    private UserDetailPresenter mPresenter;
    /**
     * Built on the first share tap and reused after that; onResume and handleMessage dismiss it
     * whenever it exists.
     */
    private SharePopupWindow mSharePop;

    /**
     * 关注者的id,可能是自己本人,也可能是其他人
     */
    String mFollowUid;
    String mUserName;

    /**
     * 判断是不是从登陆页面跳转过来的
     */
    boolean isEnterLogin;
    /**
     * Created hidden at the end of initWebView and used only for clickVoice commands from the
     * page; onDestroy stops its playback.
     */
    VoiceBoxLayout mVoiceBoxLayout;
    /**
     * Photo path taken from the user info; setShareData appends it to the base URL and the user
     * attachment folder.
     */
    private String mPhoto;

    /**
     * 是否加载错误
     */
    boolean isLoadError = true;

    /**
     * On Jelly Bean and later this is the title bar background. Page start, the show-finish
     * animation and scrolling each set its alpha, from 0 (clear) to 255 (opaque).
     */
    ColorDrawable mColorDrawable;

    /**
     * 用户详情页面所在的域名
     */
    private String mSiteHost;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_detail;
    }


    @Override
    protected void getIntentForExtras(Intent intent) {
        // If the caller left the uid out it is null, and the own-profile branch and the share tap
        // are then skipped.
        mFollowUid = getIntent().getStringExtra(UID);
        mUserName = getIntent().getStringExtra(USER_NAME);


    }

    @Override
    protected View getLoadingTargetView() {
        return llLayoutContent;
    }

    @Override
    protected void initViewsAndEvents() {
        // ShareSDK is started here and stopped again in onDestroy.
        ShareSDK.initSDK(this);

        // Must run before initWebView, because the WebView callbacks set alpha on the
        // mColorDrawable that setTitle creates.
        setTitle();
        mPresenter = new UserDetailPresenter();
        mPresenter.bindView(this);
        initWebView();

        // Empty string when nobody is logged in, so the page URL then carries an empty uid.
        String currentUserId = getCurrentUserId();
        mPresenter.loadData(currentUserId, mFollowUid);


        String startUrl = "https://m.travel.example//personalCenter?c=index&uid="
                + currentUserId + "&targetId=" + mFollowUid + "&client=android";

        // Kept so that isSiteUrl keeps links on the same host inside this WebView.
        mSiteHost = Uri.parse(startUrl).getHost();
        mWebView.loadUrl(startUrl);

        // On the viewer's own profile the follow and chat bar is hidden and the edit button is
        // shown instead.
        if (mFollowUid != null && mFollowUid.equals(currentUserId)) {

            llBottom.setVisibility(View.GONE);
            btnMsg.setVisibility(View.VISIBLE);

            btnMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(UserDetailActivity.this, EditUserInfoActivity.class);
                    intent.putExtra("tguid",mFollowUid);
                    nextWithIntent(intent);

                    // Registered when the edit button is tapped. When the edit screen posts this
                    // event, the page reloads to show the changed info.
                    mRxManager.on("EDIT_USER_INFO_POST_TAG", new Action1<UserinfoEntity>() {
                        @Override
                        public void call(UserinfoEntity userinfoEntity) {
                            mWebView.reload();
                        }
                    });

                }
            });
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // Runs through UIHandler, so the toast and dismiss happen on the UI thread. A toast shows
        // only for what == 1, which onError and onComplete set, while the popup is dismissed for every message.
        String toastText = (String) msg.obj;
        if (what == 1) {

            showToast(toastText);
        }
        if (mSharePop != null) {
            mSharePop.dismiss();
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
        // The action code goes in arg2, and UIHandler delivers the message to handleMessage on the
        // UI thread.
        Message msg = new Message();
        msg.what = 1;
        msg.arg2 = action;
        msg.obj = "感谢您的分享~";
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        // Picks the toast by searching throwable.toString(), and the first match wins. A string
        // containing ClientNotExistException gives the not-installed message. A string containing
        // the font-name text resets the share content with the plain image path, so the next
        // attempt uses the full-size photo.
        if (!TextUtils.isEmpty(throwable.toString()) && throwable.toString().contains("ClientNotExistException")) {
            msg.obj = "您还未安装客户端";
        }else if (!TextUtils.isEmpty(throwable.toString()) && throwable.toString().contains("invalid_access_token")) {
            msg.obj = "请先打开新浪客户端";
        }else if (!TextUtils.isEmpty(throwable.toString()) && throwable.toString().contains("微软雅黑")) {
            msg.obj = "可能姿势不对，换个姿势再来一次";
            // 改用原图地址重新设置分享内容
            setShareData(false);
        } else {
            msg.obj = "分享失败";
        }
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        // what 0 shows no toast; handleMessage only dismisses the popup.
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK();
        if (mPresenter != null) {
            mPresenter.unBindView();

        }

        // Stops any voice clip so it does not keep playing after the screen is gone.
        if (mVoiceBoxLayout != null) {
            mVoiceBoxLayout.stopPlay();
        }

        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void requestError(Throwable e) {
        showToast(R.string.api_error);
    }

    @Override
    public void unFollowFailed() {
        showToast(R.string.api_error);
    }


    @Override
    public void setFollowState(boolean isFollow) {

        // The button expects the state as a string: "1" for following and "0" for not following.
        btnFollow.setFollowState(isFollow ? "1" : "0", mFollowUid, this);
    }

    @Override
    public void followFailed() {
        showToast(R.string.api_error);
    }

    @Override
    public void enterUserLogin() {
        // 未登录点关注：进入登录页面，记录状态以便返回后刷新
        isEnterLogin = true;
        next(UserLoginActivity2.class);
    }

    @Override
    public void setUserInfo(UserinfoEntity data) {

        this.mUserInfo = data;
        mPhoto = data.photo;


        //type 为 1 时显示分享按钮
        if (!TextUtils.isEmpty(data.type) && CommonUtils.parseIntSafe(data.type) == 1) {
            btnShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMobileNumber(String mobile) {

    }

    final String getCurrentUserId() {
        // Reads the "userid" preference, and the empty default means logged out.
        return SharedPrefs.getStringPref(this, "userid", "");
    }

    /**
     * 初始化 WebView
     */
    private void initWebView() {

        // JavaScript must be on for the "client" bridge and for the javascript:stopVoice() call
        // made after playback.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.requestFocus();
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http or https links on the profile's host load in this WebView. Any other link,
                // such as another host or a non-web scheme, goes to ACTION_VIEW, and if no app
                // handles it the error is only logged. The method returns true because this code
                // handles every case itself.
                if (isSiteUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            //开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // A new page makes the title fully opaque, and onShowFinish later fades it out.
                mColorDrawable.setAlpha(255);

            }

            //结束加载
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                isLoadError = false;
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                isLoadError = false;
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(
                    WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                isLoadError = false;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);


                isLoadError = false;
            }
        });
        mWebView.setOnShowStateChangeCallback(new StateWebView.OnShowStateChangeCallback() {
            @Override
            public void onShowFinish() {

                // Over 300 ms the alpha runs from 255 down to 0, so the title becomes clear over
                // the top of the page until scrolling brings it back.
                ValueAnimator animator = ObjectAnimator.ofInt(255, 0);
                animator.setDuration(300);
                //监听的是动画更新
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int curValue = (int) animation.getAnimatedValue();
                        mColorDrawable.setAlpha(curValue);
                    }
                });
                animator.start();

            }
        });
        // Registered under the name "client", so the page calls client.webCallClient(json). Only a
        // status that parses to 1 is acted on. goType is matched with contains in this order, so
        // the first branch that matches wins. A missing key throws JSONException, which is caught
        // and logged.
        mWebView.addJavascriptInterface(new UserInfoWebPageScript(this) {
            @JavascriptInterface
            @Override
            public void webCallClient(String jsonStr) {

                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String status = jsonObject.getString("status");
                    if (!TextUtils.isEmpty(status) && CommonUtils.parseIntSafe(status) == 1) {

                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        String goType = dataObject.getString("goType");
                        if (goType.contains("Photo")) {

                            //需要进入到用户相册页面
                            String uid = dataObject.getString("uid");
                            Intent intent = new Intent(UserDetailActivity.this, UserAlbumActivity2.class);
                            // isFrome is always the opposite of isMine, both computed from whether
                            // the uid is the viewer's own.
                            intent.putExtra("isFrome", !checkIsMine(uid));
                            intent.putExtra("isMine", checkIsMine(uid));
                            intent.putExtra("uid", uid);
                            UserDetailActivity.this.startActivity(intent);
                        } else if (goType.contains("UserInfo")) {

                            //需要进入到用户详情页面
                            String uid = dataObject.getString("uid");
                            String username = dataObject.getString("username");
                            // Opens another instance of this same activity for the tapped user.
                            Intent intent = new Intent(UserDetailActivity.this, UserDetailActivity.class);
                            intent.putExtra(UID, uid);
                            intent.putExtra(USER_NAME, username);
                            UserDetailActivity.this.startActivity(intent);
                        } else if (goType.contains("ProductDetail")) {
                            MobclickAgent.onEvent(getContext(), "ClickTripButtonOnUserDetail");

                            String id = dataObject.getString("pid");
                            String type = dataObject.getString("type");
                            Intent intent = new Intent(UserDetailActivity.this, ProductDetailActivity.class);
                            intent.putExtra("pid", id);
                            intent.putExtra("type", type);
                            UserDetailActivity.this.startActivity(intent);

                        } else if (goType.contains("MoreEvaluation")) {
                            MobclickAgent.onEvent(getContext(), "ClickMoreEvalOnUserDetail");

                            //需要进入到用户评论页面
                            String uid = dataObject.getString("uid");
                            Intent intent = new Intent(UserDetailActivity.this, OtherCommentListActivity.class);
                            intent.putExtra("uid", uid);
                            UserDetailActivity.this.startActivity(intent);
                        } else if (goType.contains("clickVoice")) {
                            //该用户点击的是音频
                            String musicurl = dataObject.getString("musicurl");
                            String voiceLength = dataObject.getString("voiceLength");
                            // Needs both a clip URL and a length; otherwise the command is
                            // ignored.
                            if (mVoiceBoxLayout != null && !TextUtils.isEmpty(voiceLength) && !TextUtils.isEmpty(musicurl)) {
                                // While a clip is playing, only startPlay is called, and the new
                                // URL and length are not applied.
                                if (mVoiceBoxLayout.isPlaying()) {
                                    mVoiceBoxLayout.startPlay();
                                    return;
                                }
                                //开始播放音频文件
                                mVoiceBoxLayout.setDuration(CommonUtils.parseIntSafe(voiceLength));
                                // The clip URL is the server base URL, then the user attachment
                                // folder, then the page's musicurl path.
                                mVoiceBoxLayout.setVoiceUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + musicurl);
                                //模拟用户的点击操作
                                mVoiceBoxLayout.performClick();

                                //设置监听播放事件
                                mVoiceBoxLayout.setListener(new VoicePlayListener() {
                                    @Override
                                    public void onError() {

                                    }

                                    @Override
                                    public void onFinish() {

                                        // Posting puts the loadUrl call on the WebView's UI
                                        // thread. It tells the page that playback ended by calling
                                        // the page's stopVoice function.
                                        mWebView.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mWebView.loadUrl("javascript:stopVoice()");
                                            }
                                        });

                                    }
                                });
                            }

                        } else if (goType.contains("goFansList")) {

                            //需要进入粉丝列表页面
                            String uid = dataObject.getString("uid");

                            // Fans and follows share one helper, which marks whether the list
                            // belongs to the viewer.
                            enterFollowsAndFansActivity(uid, UserListFansActivity2.class);
                        } else if (goType.contains("goFollowList")) {
                            //需要进入关注列表页面
                            String uid = dataObject.getString("uid");
                            enterFollowsAndFansActivity(uid, UserListFollowActivity2.class);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "client");

        mWebView.setOnScrollChangedCallback(new StateWebView.OnScrollChangedCallback() {

            @Override
            public void onScroll(int dx, int dy) {

                // A scroll offset from 0 to 199 maps linearly to alpha. For example, dy = 100
                // gives 100/200 × 255 = 127.5, which truncates to 127. Any dy of 200 or more gives
                // 255.
                if (mColorDrawable != null) {
                    if (dy < 200) {
                        float curPercent = dy / 200f;
                        mColorDrawable.setAlpha((int) (curPercent * 255));
                    } else {

                        mColorDrawable.setAlpha(255);

                    }

                }

            }

            @Override
            public void onScrollDelta(int dx, int dy) {

            }
        });


        // Created after the bridge is registered, but it is read only when a later clickVoice
        // command arrives.
        mVoiceBoxLayout = new VoiceBoxLayout(this);
        mVoiceBoxLayout.setVisibility(View.GONE);

    }

    /**
     * 是否是用户详情页面所在站点的地址
     */
    private boolean isSiteUrl(String url) {
        // An empty URL or an unknown host returns false, so shouldOverrideUrlLoading sends such
        // links out to ACTION_VIEW.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mSiteHost)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The host match ignores case, so an https link on the same host returns true and a link
        // to another host returns false.
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && mSiteHost.equalsIgnoreCase(uri.getHost());
    }

    /**
     * 是否是本人的uid
     */
    public boolean checkIsMine(String uid) {
        // An empty uid returns false, so a logged-out viewer (empty current id) never counts as
        // the owner.
        return !TextUtils.isEmpty(uid) && uid.equals(getCurrentUserId());
    }


    @OnClick(R.id.btn_chat)
    public void onClickChat() {
        MobclickAgent.onEvent(getContext(), "ClickChatOnUserDetail");
        ViewAnimUtils.pressScale(btnChat, new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {

                // Read when the press-scale animation ends, not at the moment of the tap.
                String userId = getCurrentUserId();

                //判断是否已经登陆了
                if (TextUtils.isEmpty(userId)) {
                    //如果未登陆,需要登陆
                    next(UserLoginActivity2.class);
                    //记录下进入登录页面的状态
                    isEnterLogin = true;
                } else if (mFollowUid.equals(userId)) {
                    showToast("本人不能聊天");
                } else {
                    // Chat needs the loaded user info, because the chat screen gets the target's
                    // mobile as its userId extra.
                    if (mUserInfo != null) {
                        //进入到聊天页面
                        Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
                        intent.putExtra("username", mUserName);
                        intent.putExtra("userId", mUserInfo.mobile);
                        intent.putExtra("uid",mFollowUid);
                        nextWithIntent(intent);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    /**
     * 跳转到关注页面和粉丝页面,需要判断是否是当前用户,区分一下两种情况
     */
    final void enterFollowsAndFansActivity(String uid, Class<? extends Activity> cls) {

        // An empty uid opens nothing.
        if (!TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(this, cls);
            //目标用户的id
            intent.putExtra("tgId", uid);
            //当前的id
            intent.putExtra("mUid", getCurrentUserId());
            // isUser is true when the list belongs to the viewer.
            intent.putExtra("isUser", checkIsMine(uid));
            nextWithIntent(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mSharePop != null) {
            mSharePop.dismiss();
        }

        // Runs only after a trip to login, which may have changed the current user id.
        if (isEnterLogin) {

            // If the newly logged-in user is the target, the follow and chat bar is hidden.
            if (mFollowUid != null && mFollowUid.equals(getCurrentUserId())) {

                //说明用户进入详情的是自己本人
                llBottom.setVisibility(View.GONE);

            }
            String userId = SharedPrefs.getStringPref(this, "userid", "");

            // Reloads the follow state for the possibly new viewer id.
            mPresenter.checkFollowState(userId, mFollowUid);

            // Cleared so that later resumes do not repeat the check.
            isEnterLogin = false;
        }
    }

    @OnClick(R.id.btn_share)
    public void onClickShare() {
        // Sharing needs a target uid.
        if (!TextUtils.isEmpty(mFollowUid)) {
            // The first tap builds the popup, sets this activity as listener and sets the content
            // with the small image. The content is set only at that time, so it reflects whatever
            // user info had loaded by then. Every tap then anchors the popup at the bottom centre
            // of the root view.
            if (mSharePop == null) {
                mSharePop = new SharePopupWindow(this);
                mSharePop.setPlatformActionListener(this);
                setShareData(true);
                mSharePop.show();
            }
            mSharePop.showAtLocation(findViewById(R.id.journey_detatila_ctivity), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }


    }


    /**
     * isImg true picks the "_s." form of the photo, e.g. "abc.jpg" becomes "abc_s.jpg". false
     * restores "abc.jpg". Only the last dot of the path gets "_s".
     */
    private void setShareData(boolean isImg) {
        ShareContent shareContent = new ShareContent();
        // With no photo, a default logo image is shared.
        if (!TextUtils.isEmpty(mPhoto)) {
            String imageUrl;
            if (isImg) {
                if (mPhoto.contains("_s.")) {

                    imageUrl = mPhoto;
                } else {
                    //修改用户头像照片的url,用来于分享,
                    imageUrl = CommonUtils.insertBeforeExtension(mPhoto, "_s");
                }
            } else {
                // For example, "abc_s.jpg" becomes "abc.jpg". String.replace changes every "_s."
                // in the path, not just the last one.
                imageUrl = mPhoto.contains("_s.") ? mPhoto.replace("_s.", ".") : mPhoto;
            }
            shareContent.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + imageUrl);
        } else {
            shareContent.setImageUrl("https://www.travel.example/app_logo.png");
        }
        // Before the user info arrives, the title falls back to the intent's name and no text is
        // set.
        if (mUserInfo != null) {
            shareContent.setText(mUserInfo.brief);
            shareContent.setTitle(mUserInfo.username);
        } else {
            shareContent.setTitle(mUserName);
        }
        // The shared link carries only the target uid, without the viewer's id.
        shareContent.setUrl("https://m.travel.example//personalCenter?c=index&uid=" + mFollowUid);

        mSharePop.setShareContent(shareContent);

    }

    private void setTitle() {
        tvTitleActionbar.setText(mUserName);

        // On KitKat and later the status bar is made translucent, so the title bar draws beneath
        // it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        mColorDrawable = new ColorDrawable(getResources().getColor(R.color.common_yellow_orange));
        // Before Jelly Bean a plain color resource is used instead, so alpha changes to
        // mColorDrawable do not show on the title there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            llTitle.setBackground(mColorDrawable);
        } else {
            llTitle.setBackgroundResource(R.color.common_yellow_orange);
        }

        // The title is given a height of 70dp and a 20dp top padding, which keeps its content
        // below the translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            ViewGroup.LayoutParams layoutParams = llTitle.getLayoutParams();
            layoutParams.height = AppUtils.dpToPx(70);

            llTitle.setPadding(0, AppUtils.dpToPx(20), 0, 0);

            llTitle.setLayoutParams(layoutParams);
        }

    }


}
