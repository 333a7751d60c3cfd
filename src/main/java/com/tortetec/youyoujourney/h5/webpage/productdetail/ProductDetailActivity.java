/*
 * Shows one product, either a journey (type "1") or a service (type "2"), as a web page in a
 * StateWebView framed by a native toolbar and bottom bar. On start it asks ProductDetailPresenter
 * for price data and loads the detail page. setOrderBeanData and setServicePriceData, the view
 * callbacks it implements, fill the shared fields (flag, state, seller uid, photo, name, intro)
 * that the order, collect, share and price handlers read later. The page reaches native code
 * through the JavaScript object "client", which opens other screens, plays voice clips and reports
 * collect results; native clicks call page functions such as collectBtnClick in return. Share
 * results end in handleMessage.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.calendar.JourneyDetailCalendarActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.OrderBean;
import com.tortetec.youyoujourney.h5.scriptlistener.ProductWebPageScript;
import com.tortetec.youyoujourney.h5.webpage.StateWebView;
import com.tortetec.youyoujourney.h5.webpage.comment.CommentListActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.calendar.ServiceCalendarActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.share.ShareContent;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.activity.CollectListActivity;
import com.tortetec.youyoujourney.ui.activity.DetailMapActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.view.VoiceBoxLayout;
import com.tortetec.youyoujourney.view.VoicePlayListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ProductDetailActivity extends BaseImplPresenterActivity implements Handler.Callback,
        View.OnClickListener, PlatformActionListener, IProductView {

    /**
     * Product type taken from the "type" extra. The code treats "1" as a journey and "2" as a
     * service when it picks button text, analytics events and the calendar to open.
     */
    String mProductType;
    /**
     * Review state copied from the product info by either data callback. checkState goes on to
     * checkIsEnd for 1 and shows the audit-failed text for 2.
     */
    private String mState;
    @Bind(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @Bind(R.id.tv_head_tile)
    TextView tvHeadTile;
    @Bind(R.id.iv_publish)
    ImageView ivPublish;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.iv_progressBar)
    ProgressBar pb;
    @Bind(R.id.fl_collect)
    FrameLayout flCollect;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.mProgressBar)
    ContentLoadingProgressBar mProgressBar;
    @Bind(R.id.mWebView)
    StateWebView mWebView;
    @Bind(R.id.ll_layout_content)
    LinearLayout llLayoutContent;
    @Bind(R.id.tv_price_service)
    TextView tvPriceService;
    @Bind(R.id.ll_price_service)
    LinearLayout llPriceService;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.btn_consult)
    Button btnConsult;
    @Bind(R.id.mBtnOrder)
    TextView mBtnOrder;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Intent extra keys. PRODUCT_ID carries the product id and PRODUCT_TYPE its type string.
     */
    public static final String PRODUCT_ID = "pid";
    public static final String ENTER_TYPE = "enter_type";
    public static final String PRODUCT_TYPE = "type";
    private String mPid;
    private ProductDetailPresenter mPresenter;
    /**
     * Product review flag. It stays null until a data callback arrives, so clickCollect treats an
     * empty value as "not loaded yet" and clickShare only proceeds when it parses to 1.
     */
    private String mFlag;
    private String mIsEnd;
    /**
     * Journey data, set only by setOrderBeanData. Its pricelist decides whether a draft's button
     * is highlighted and whether openJourneyCalendar opens anything.
     */
    private OrderBean.DatasEntity mOrderDatas;
    private String mMainPhoto;
    private String mProductName;
    private String mIntro;
    /**
     * Service price entries, set only by setServicePriceData. clickPrice and openServiceCalendar
     * pass them on as a parcelable list.
     */
    private ArrayList<ServicePriceBean.DatasBean.ProductInfo.PriceEntity> mServicePriceList;
    private ServicePriceBean.DatasBean mServiceData;
    /**
     * Created on the first share and reused afterwards; handleMessage and onResume dismiss it.
     */
    private SharePopupWindow mSharePop;
    /**
     * Seller uid from the product info. Consulting asks the presenter for this user's info, and
     * setUserInfo requires it to be non-null before opening a chat.
     */
    private String mUid;
    /**
     * Set when collecting forces a login, so that onResume re-checks the collect state with the
     * new user id when the login screen returns.
     */
    private boolean isEnterLogin;
    /**
     * Comes from the "isFrom" extra. When it is true, going back opens MainActivity and finishes
     * instead of doing the default back action.
     */
    private boolean isFrom;
    /**
     * Created hidden in initWebView and not added to the layout here. It serves only as the player
     * for voice clips the page requests with type 6.
     */
    VoiceBoxLayout mVoiceBoxLayout;
    /**
     * Starts true and is set to false by each WebView error callback.
     */
    boolean isLoadError = true;
    private boolean isFirst;
    /**
     * Current collect state. clickCollect sends it to the page as "1" or "0", and attentionBack
     * and setCollectState update it.
     */
    boolean mIsCollected;


    /**
     * 检查是否结束
     */
    private void checkIsEnd() {
        // Only an end flag of 0 attaches the order button's click listener. That makes flag 1,
        // state 1, isend 0 the single path through checkFlag, checkState and checkIsEnd that
        // allows ordering. An end flag of 1 greys the button with the "over" text; any other value
        // leaves the button as it is.
        if (!TextUtils.isEmpty(mIsEnd)) {
            switch (CommonUtils.parseIntSafe(mIsEnd)) {
                case 0:
                    // 未结束
                    mBtnOrder.setOnClickListener(this);
                    break;
                case 1:
                    // 已结束
                    mBtnOrder.setText(R.string.state_has_over);
                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
            }
        }

    }

    /**
     * 检查状态
     */
    private void checkState() {
        // Reached only from checkFlag when the flag is 1. State 1 defers to checkIsEnd, state 2
        // greys the button with the audit-failed text, and other values change nothing.
        if (!TextUtils.isEmpty(mState)) {
            switch (CommonUtils.parseIntSafe(mState)) {
                case 1:
                    // 已通过
                    checkIsEnd();
                    break;
                case 2:
                    // 审核不通过
                    mBtnOrder.setText(AppUtils.getString(R.string.state_audit_failed));
                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
            }
        }
    }

    /**
     * 检查旅程设定
     */
    private void checkFlag() {
        // Sets the order button's text and colour from mFlag; both data callbacks call it after
        // filling the fields. Example: flag "1", type "2", state "1", isend "0" gives the service
        // label plus a click listener. Flag "4" on a journey gives the draft label, on #0AC3BC
        // when the journey has price entries and on #8a8a8a when it has none, and never attaches a
        // listener.
        if (!TextUtils.isEmpty(mFlag)) {
            switch (CommonUtils.parseIntSafe(mFlag)) {
                case 0:
                    // 审核中
                    mBtnOrder.setText("审核中");
                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
                case 1:
                    // 已通过
                    if (!TextUtils.isEmpty(mProductType)) {
                        switch (CommonUtils.parseIntSafe(mProductType)) {
                            case 2:
                                // 这是服务
                                mBtnOrder.setText("约TA");
                                break;
                            default:
                                break;
                        }
                    }
                    checkState();
                    break;
                case 2:
                    // 未通过
                    mBtnOrder.setText("审核未通过");
                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
                case 3:
                    // 已删除
                    mBtnOrder.setText("已删除");
                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                    break;
                case 4:
                    // 草稿
                    mBtnOrder.setText("草稿");
                    if (!TextUtils.isEmpty(mProductType)) {
                        switch (CommonUtils.parseIntSafe(mProductType)) {
                            case 1:
                                // 这是旅程
                                if (mOrderDatas != null && mOrderDatas.pricelist.size() != 0) {
                                    mBtnOrder.setBackgroundColor(Color.parseColor("#0AC3BC"));
                                } else {
                                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                                }
                                break;
                            case 2:
                                // 这是服务
                                if (mServiceData != null && mServiceData.datelist.size() != 0) {
                                    mBtnOrder.setBackgroundColor(Color.parseColor("#0AC3BC"));
                                } else {
                                    mBtnOrder.setBackgroundColor(Color.parseColor("#8a8a8a"));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return llLayoutContent;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages with what set to 1 carry toast text in obj, as onComplete and onError build
        // them. A message with what 0, as onCancel builds it, only dismisses the popup. Returning
        // false leaves the message to the handler's own handling as well.
        int what = msg.what;
        // The cast happens before the what check. A cancel message has no obj, so toastText is
        // then null and goes unused.
        String toastText = (String) msg.obj;
        if (what == 1) {
            // 显示提示文字
            showToast(toastText);
        }
        if (mSharePop != null) {
            mSharePop.dismiss();
        }
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // The share SDK is started first here and stopped in onDestroy.
        ShareSDK.initSDK(this);
        Intent intent = getIntent();
        isFrom = intent.getBooleanExtra("isFrom", false);
        mProductType = getIntent().getStringExtra(PRODUCT_TYPE);
        mPid = intent.getStringExtra(PRODUCT_ID);
        mPresenter = new ProductDetailPresenter();
        mPresenter.bindView(this);
        // Requests price data for this product; the current user id is empty when nobody is logged
        // in. The product fields stay null until a data callback fills them, which is why the
        // click handlers check them first.
        mPresenter.loadPrice(mProductType, mPid, getCurrentUserId());

        // Must run before loadUrl so that the clients and the "client" bridge are in place when
        // the page starts and finishes loading.
        initWebView();

        // The client=android parameter is sent with the page request; setShareData uses the same
        // URL without it as the share link.
        mWebView.loadUrl("https://m.travelapp.example//detailPages?c=tripDetail&pid=" + mPid + "&client=android");

        //绑定单击事件
        btnConsult.setOnClickListener(this);
        ivBackIcon.setOnClickListener(this);
        llPriceService.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    /**
     * 初始化 WebView
     */
    private void initWebView() {
        // JavaScript has to be on for the bridge calls and for the javascript: URLs this activity
        // loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        mWebView.requestFocus();
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        mProgressBar.setVisibility(View.VISIBLE);
        // 安卓5.0加载http图片，不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets a secure page load some insecure content, such as images,
            // while still blocking scripts.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming at once and returning true swallows page alerts: no dialog appears
                // and the script continues.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null check covers progress events that arrive after unbind has cleared the
                // field.
                if (mProgressBar != null) {
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {

                        if (mProgressBar.getVisibility() == View.GONE) {
                            mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        }
                        // Progress 100 is handled above, so the modulo leaves 0 to 99 unchanged;
                        // for example, 45 stays 45.
                        mProgressBar.setProgress(newProgress % 100);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, reads the element with id "username" and passes its HTML
                // to showName on the bridge registered below as "client". If the element is
                // missing, the script fails inside the page and showName is not called.
                view.loadUrl("javascript:window.client.showName(document.getElementById('username').innerHTML);");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is handled here and true is returned, so the WebView never
                // follows a link on its own. App pages are loaded again through loadUrl;
                // everything else is handed to another app.
                if (isAppPageUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openInExternalApp(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadError = false;

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                isLoadError = false;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                isLoadError = false;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                isLoadError = false;

            }
        });
        mWebView.addJavascriptInterface(new ProductWebPageScript(this) {
            @JavascriptInterface
            public void showName(final String username) {

                // Bridge methods are called on a WebView thread rather than the main thread, so
                // the work is posted to the UI thread before tvHeadTile is touched.
                ProductDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The page's user name replaces the title only for services (type 2) and
                        // only when it is non-empty. tvHeadTile may already be null after unbind.
                        if (tvHeadTile != null && !TextUtils.isEmpty(mProductType)
                                && CommonUtils.parseIntSafe(mProductType) == 2 && !TextUtils.isEmpty(username)) {
                            try {
                                tvHeadTile.setText(username);
                            } catch (Exception e) {
                                tvHeadTile.setText("");
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void attentionBack(final String result) {

                ProductDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This is the page's answer to collectBtnClick. The spinner is hidden
                        // before parsing, so a malformed payload is logged with the icon already
                        // restored. The expected form is {"status":1,"data":{"isCollect":"yes"}},
                        // with "yes" or "no"; any other value keeps the previous state.
                        hideProgressbar();
                        try {
                            JSONObject object = new JSONObject(result);
                            int status = object.getInt("status");
                            if (status == 1) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                String isCollect = jsonObject.getString("isCollect");
                                if ("yes".equals(isCollect)) {
                                    mIsCollected = true;
                                } else if ("no".equals(isCollect)) {
                                    mIsCollected = false;
                                }

                                setCollectState(mIsCollected);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            /**
             * 回调本地方法
             */
            @JavascriptInterface
            @Override
            public void webCallClient(String json) {
                // Expects {"status":1,"data":{"type":n,...}} and dispatches on type: 1 opens user
                // details, 2 the map, 3 the collection list, 4 comments and 6 plays a voice clip.
                // Type 5 and unknown types do nothing. A missing key throws a JSONException, which
                // is caught and logged, so that one request is dropped.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int status = object.getInt("status");
                        if (status == 1) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            int type = jsonObject.getInt("type");
                            switch (type) {

                                case 1:
                                    // 去用户详情
                                    String uid = jsonObject.getString("uid");
                                    String username = jsonObject.getString("username");
                                    Intent intent = new Intent(ProductDetailActivity.this, UserDetailActivity.class);
                                    intent.putExtra("uid", uid);
                                    intent.putExtra("username", username);
                                    ProductDetailActivity.this.startActivity(intent);
                                    break;
                                case 2:
                                    // 去地图
                                    String latitudeStr = jsonObject.getString("x");
                                    String longitudeStr = jsonObject.getString("y");
                                    String destiName = jsonObject.getString("destiName");
                                    String meetLocation = jsonObject.getString("meetLocation");
                                    Intent i = new Intent(AppUtils.getAppContext(), DetailMapActivity.class);
                                    i.putExtra("destiname", destiName);
                                    i.putExtra("meetlocation", meetLocation);
                                    // "x" is passed on as latitude and "y" as longitude. Both are
                                    // parsed only when both are non-empty; otherwise the map opens
                                    // with only the destination and meeting names.
                                    if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
                                        i.putExtra("latitude", Double.valueOf(latitudeStr));
                                        i.putExtra("longitude", Double.valueOf(longitudeStr));
                                    }
                                    ProductDetailActivity.this.startActivity(i);
                                    break;
                                case 3:
                                    // 收藏列表
                                    String pid = jsonObject.getString("pid");
                                    Intent colletionIntent = new Intent(ProductDetailActivity.this, CollectListActivity.class);
                                    // These extras use the keys "isFrome" and "pId", unlike the
                                    // "pid" key used elsewhere in this class.
                                    colletionIntent.putExtra("isFrome", true);
                                    colletionIntent.putExtra("pId", pid);
                                    ProductDetailActivity.this.startActivity(colletionIntent);
                                    break;

                                case 4:
                                    String productId = jsonObject.getString("pid");
                                    if (!TextUtils.isEmpty(productId)) {
                                        Intent commentIntent = new Intent(ProductDetailActivity.this, CommentListActivity.class);
                                        commentIntent.putExtra("pid", productId);
                                        ProductDetailActivity.this.startActivity(commentIntent);
                                    }
                                    break;

                                case 6:

                                    String voiceUrl = jsonObject.getString("voiceUrl");
                                    String voiceLength = jsonObject.getString("voiceLength");

                                    // Playback needs a voice box, a length and a URL. If a clip is
                                    // already playing, startPlay is called on it. Otherwise the
                                    // box is given the duration and URL, started through
                                    // performClick, and given a finish listener.
                                    if (mVoiceBoxLayout != null && !TextUtils.isEmpty(voiceLength) && !TextUtils.isEmpty(voiceUrl)) {
                                        if (mVoiceBoxLayout.isPlaying()) {
                                            mVoiceBoxLayout.startPlay();
                                        } else {

                                            mVoiceBoxLayout.setDuration(CommonUtils.parseIntSafe(voiceLength));
                                            // Voice paths are relative to the server's user
                                            // attachment folder, the same base that setShareData
                                            // uses for photos.
                                            mVoiceBoxLayout.setVoiceUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + voiceUrl);
                                            mVoiceBoxLayout.performClick();
                                            mVoiceBoxLayout.setListener(new VoicePlayListener() {
                                                @Override
                                                public void onError() {
                                                }

                                                @Override
                                                public void onFinish() {
                                                    // When playback finishes, the page's stopVoice is
                                                    // called; post queues it on the WebView's thread.
                                                    mWebView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mWebView.loadUrl("javascript:stopVoice()");
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "client");
        // The box is never attached to the layout and stays hidden; it exists only to play clips
        // for type 6 calls.
        mVoiceBoxLayout = new VoiceBoxLayout(this);
        mVoiceBoxLayout.setVisibility(View.GONE);
    }

    private static boolean isAppPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.US);
        return lowerHost.equals("travelapp.example") || lowerHost.endsWith(".travelapp.example");
    }

    private void openInExternalApp(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The browsable category limits the view intent to activities that accept links from a
            // browser. If none exists, the exception is logged and nothing else happens.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Opened with isFrom set, this screen has no usable back stack, so back opens MainActivity
        // and finishes this one.
        if (isFrom) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_consult:
                // 点击咨询
                if (TextUtils.isEmpty(getCurrentUserId())) {
                    startActivity(new Intent(ProductDetailActivity.this, UserLoginActivity2.class));
                } else {
                    mPresenter.getUserInfo(mUid);
                }
                if (!TextUtils.isEmpty(mProductType)) {
                    switch (CommonUtils.parseIntSafe(mProductType)) {
                        case 1:
                            // 这是旅程
                            MobclickAgent.onEvent(getContext(), "ClickChatOnProduct");
                            break;
                        case 2:
                            // 这是服务
                            MobclickAgent.onEvent(getContext(), "ClickChatOnTrip");
                            break;
                    }
                }
                break;
            case R.id.iv_back_icon:
                // 点击返回
                onBackPressed();
                break;
            case R.id.ll_price_service:
                // 服务价格
                clickPrice();
                break;
            case R.id.iv_collect:
                // 点击了收藏
                clickCollect();
                break;
            case R.id.iv_share:
                // 点击了分享
                clickShare();
                break;
            case R.id.mBtnOrder:
                clickOrder();
                break;
        }
    }

    /**
     * 点击收藏
     */
    private void clickCollect() {
        // 数据加载完毕后才处理
        if (!TextUtils.isEmpty(mPid) && !TextUtils.isEmpty(mFlag)) {
            if (TextUtils.isEmpty(getCurrentUserId())) {
                isEnterLogin = true;
                next(UserLoginActivity2.class);
            } else {
                showProgressbar();
                // Example: user "42" with the product already collected loads
                // javascript:collectBtnClick("42","1"). The spinner stays until attentionBack
                // hides it.
                final String script = "javascript:collectBtnClick(\"" + getCurrentUserId() + "\",\"" + (mIsCollected ? "1" : "0") + "\")";
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(script);
                    }
                });
            }
        }
    }

    private void showProgressbar() {
        // Swaps the collect icon for the spinner; hideProgressbar reverses the swap.
        ivCollect.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
    }

    final void hideProgressbar() {
        ivCollect.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
    }

    /**
     * 点击价格
     */
    private void clickPrice() {
        // Only setServicePriceData fills this list, so journeys always end in the "no price set"
        // toast. mServiceData is non-null whenever the list is, because both come from the same
        // callback.
        if (mServicePriceList != null && !mServicePriceList.isEmpty()) {
            Intent intent = new Intent(this, ServicePriceListActivity.class);
            intent.putParcelableArrayListExtra("priceList", mServicePriceList);
            intent.putExtra("pid", mServiceData.productinfo.pid);
            intent.putExtra("uid", mServiceData.productinfo.uid);
            nextWithIntent(intent);
        } else {
            showToast("您还未设置价格");
        }
    }

    /**
     * 点击分享
     */
    private void clickShare() {
        // 数据加载完毕且已通过审核后才处理
        if (!TextUtils.isEmpty(mPid) && CommonUtils.parseIntSafe(mFlag) == 1) {
            if (mSharePop == null) {
                // The popup is built once, with this activity as the platform listener, and its
                // content is filled with the thumbnail photo before it is first shown.
                mSharePop = new SharePopupWindow(this);
                // 应用在分享应用的时候，要设置此值
                mSharePop.setPlatformActionListener(this);
                setShareData(true);
                mSharePop.show();
            }
            mSharePop.showAtLocation(findViewById(R.id.layout_share_parent),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Sets what to 0 so that handleMessage shows no toast for a cancel.
        Message msg = new Message();
        msg.what = 0;
        com.mob.tools.utils.k.a(msg, this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound before the WebView is destroyed, and any playing voice clip is
        // stopped.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
        ShareSDK.stopSDK();
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (mVoiceBoxLayout != null) {
            mVoiceBoxLayout.stopPlay();
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        // The action goes in arg2 next to the thank-you text in obj; handleMessage reads only what
        // and obj.
        msg.what = 1;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = "感谢您的分享~";
        com.mob.tools.utils.k.a(msg, this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Message msg = new Message();
        msg.what = 1;
        // The error text is matched in order by substring. The third match also rebuilds the share
        // content with the full-size photo, so the next attempt uses it.
        if (!TextUtils.isEmpty(t.toString()) && t.toString().contains("ClientNotExistException")) {
            msg.obj = "您还未安装客户端";
        } else if (!TextUtils.isEmpty(t.toString()) && t.toString().contains("invalid_access_token")) {
            msg.obj = "请先打开新浪客户端";
        } else if (!TextUtils.isEmpty(t.toString()) && t.toString().contains("微软雅黑")) {
            msg.obj = "可能姿势不对，换个姿势再来一次";
            setShareData(false);
        } else {
            msg.obj = "分享失败";
        }
        com.mob.tools.utils.k.a(msg, this);
    }

    /**
     * @param thumbnail 是否是缩略图
     */
    private void setShareData(boolean thumbnail) {
        // Builds the share content from the product fields. The thumbnail form passes mMainPhoto
        // through insertBeforeExtension with "_s". The full form strips "_s.", so "/p/a_s.jpg"
        // becomes "/p/a.jpg". With no photo, the app logo URL is used instead.
        ShareContent content = new ShareContent();
        if (!TextUtils.isEmpty(mMainPhoto)) {
            if (thumbnail) {
                content.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + CommonUtils.insertBeforeExtension(mMainPhoto, "_s"));
            } else {
                if (mMainPhoto.contains("_s.")) {
                    content.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + mMainPhoto.replace("_s.", "."));
                } else {
                    content.setImageUrl(ServerConfig.getBaseUrl() + "Data/attachment/user" + mMainPhoto);
                }
            }
        } else {
            content.setImageUrl("https://www.travelapp.example/app_logo.png");
        }
        // The intro is HTML and is flattened to plain text; a missing intro becomes an empty
        // string.
        content.setText(TextUtils.isEmpty(mIntro) ? "" : Html.fromHtml(mIntro).toString());
        content.setTitle(mProductName);
        content.setUrl("https://m.travelapp.example//detailPages?c=tripDetail&pid=" + mPid);
        // mSharePop has to exist already; clickShare creates it before the first call.
        mSharePop.setShareContent(content);
    }

    /**
     * 登录回来后检查收藏
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isEnterLogin is never cleared, so after one forced login every later resume re-checks
        // the collect state.
        if (isEnterLogin) {
            mPresenter.checkCollect(getCurrentUserId(), mPid);
        }

        if (mSharePop != null) {
            // Returning to this screen, for example from a share client, closes the share popup.
            mSharePop.dismiss();
        }
    }

    @Override
    public void requestError(Throwable e) {
        showToast("网络异常");
    }

    @Override
    public void setOrderBeanData(OrderBean b) {
        // b.datas is stored even when prodinfo is null. In that case nothing else changes and the
        // button keeps its layout state.
        this.mOrderDatas = b.datas;
        if (mOrderDatas.prodinfo != null) {
            mFlag = mOrderDatas.prodinfo.flag;
            mState = mOrderDatas.prodinfo.state;
            mIsEnd = mOrderDatas.prodinfo.isend;
            mUid = mOrderDatas.prodinfo.uid;
            mMainPhoto = mOrderDatas.prodinfo.mainphoto;
            mProductName = mOrderDatas.prodinfo.productname;
            mIntro = mOrderDatas.prodinfo.intro;

            checkFlag();
            // The minimum price is shown through trimAfterDot. When it is missing, INVISIBLE hides
            // the block but keeps its space in the bottom bar.
            if (!TextUtils.isEmpty(mOrderDatas.prodinfo.minprice)) {
                llPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(CommonUtils.trimAfterDot(mOrderDatas.prodinfo.minprice));
            } else {
                llPrice.setVisibility(View.INVISIBLE);
                tvPrice.setText(String.valueOf(""));
            }
        }
    }


    @Override
    public void setServicePriceData(ServicePriceBean b) {
        // Mirrors setOrderBeanData for services and also keeps the price list for clickPrice and
        // openServiceCalendar.
        this.mServiceData = b.datas;
        if (mServiceData.productinfo != null) {
            mFlag = mServiceData.productinfo.flag;
            mState = mServiceData.productinfo.state;
            mIsEnd = mServiceData.productinfo.isend;
            mUid = mServiceData.productinfo.uid;
            mMainPhoto = mServiceData.productinfo.mainphoto;
            mProductName = mServiceData.productinfo.productname;
            mIntro = mServiceData.productinfo.intro;
            mServicePriceList = mServiceData.productinfo.pricelist;

            checkFlag();
            // The journey price block is removed entirely for services. The service block shows
            // the first entry's price; an empty list leaves llPriceService as the layout defines
            // it.
            llPrice.setVisibility(View.GONE);
            if (b.datas.productinfo.pricelist != null && !b.datas.productinfo.pricelist.isEmpty()) {
                ServicePriceBean.DatasBean.ProductInfo.PriceEntity entity = b.datas.productinfo.pricelist.get(0);
                if (!TextUtils.isEmpty(entity.price)) {
                    llPriceService.setVisibility(View.VISIBLE);
                    tvPriceService.setText(CommonUtils.trimAfterDot(entity.price));
                } else {
                    llPriceService.setVisibility(View.INVISIBLE);
                    tvPriceService.setText(String.valueOf(""));
                }
            }
        }
    }

    /**
     * 点击下单
     */
    public void clickOrder() {
        // The order action runs only once the press-scale animation has ended. Type 1 opens the
        // journey calendar, type 2 the service calendar, and any other type does nothing.
        ViewAnimUtils.pressScale(mBtnOrder, new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                if (!TextUtils.isEmpty(mProductType)) {
                    switch (CommonUtils.parseIntSafe(mProductType)) {
                        case 1:
                            // 这是旅程
                            MobclickAgent.onEvent(getContext(), "ClickOrderOnProduct");
                            openJourneyCalendar();
                            break;
                        case 2:
                            // 这是服务
                            MobclickAgent.onEvent(getContext(), "ClickOrderOnTrip");
                            openServiceCalendar();
                            break;
                    }
                }
            }
        });

    }

    /**
     * 点击旅程/订单日期
     */
    final void openJourneyCalendar() {
        // Nothing opens without journey data that has at least one price entry. The calendar
        // receives the whole data object plus the product's id, seller, flag, state and end
        // values.
        if (mOrderDatas != null && mOrderDatas.pricelist.size() != 0) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromOrder", false);
            bundle.putSerializable("orderdatas", mOrderDatas);

            bundle.putString("pid", mOrderDatas.prodinfo.pid);
            bundle.putString("sellerid", mOrderDatas.prodinfo.uid);
            bundle.putString("flag", mOrderDatas.prodinfo.flag);
            bundle.putString("state", mOrderDatas.prodinfo.state);
            bundle.putString("isend", mOrderDatas.prodinfo.isend);

            nextWithBundle(JourneyDetailCalendarActivity.class, bundle);
        }
    }

    /**
     * 点击服务订单
     */
    final void openServiceCalendar() {
        // Passes the service's date and price lists and the seller uid to the service calendar.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("DATE_LIST", mServiceData.datelist);
        bundle.putParcelableArrayList("PRICE_LIST", mServicePriceList);
        bundle.putString("sellerid", mServiceData.productinfo.uid);
        nextWithBundle(ServiceCalendarActivity.class, bundle);
    }

    public String getCurrentUserId() {
        // Returns an empty string when no user is stored. The callers treat empty as logged out.
        return SharedPrefs.getString(this, "userid", "");
    }

    @Override
    public void setUserInfo(String userId, String userName) {
        // The chat opens only when the seller uid is known and both the returned id and name are
        // non-empty; otherwise the consult tap ends silently.
        if (mUid != null && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
            Intent intent = new Intent(AppUtils.getAppContext(), ChatActivity.class);
            intent.putExtra("username", userName);
            intent.putExtra("userId", userId);
            intent.putExtra("uid", mUid);
            nextWithIntent(intent);
        }
    }

    @Override
    public void setCollectState(boolean isCollect) {
        // The stored flag is what the next clickCollect sends to the page; the icon switches
        // between the saved and unsaved images.
        this.mIsCollected = isCollect;
        if (isCollect) {
            ivCollect.setImageResource(R.mipmap.product_save_y);
        } else {
            ivCollect.setImageResource(R.mipmap.product_save_n);
        }
    }
}
